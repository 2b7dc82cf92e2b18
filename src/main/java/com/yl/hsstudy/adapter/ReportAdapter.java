/*
 * Makes a multi-select list from Category items: each row's root is a CheckBox, and its checked
 * state is written into the item's selected flag. While the list is clickable, every toggle
 * adjusts mCount and notifies the item click listener. reset() switches every row to disabled and
 * unchecked and rebinds the list. setDefSelectFirst makes the first row show as checked on bind.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.yl.hsstudy.bean.Category;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ReportAdapter extends CommonAdapter<Category> {
    private boolean mItemClickable = true;//默认可以点击item
    private boolean mDefSelectFirst=false;//默认是否选中第一个
    /**
     * Changes only inside the checked-change listener, and only when an item click listener is
     * set: +1 for each check and -1 for each uncheck. It is never recomputed from the data.
     */
    private int mCount=0;//记录选中数量

    public ReportAdapter(Context context, int layoutId, List<Category> datas) {
        super(context, layoutId, datas);
    }

    public void setDefSelectFirst(boolean b){
        mDefSelectFirst=b;
    }

    @Override
    protected void convert(ViewHolder holder, final Category data, final int position) {
        // The item layout's root view must be a CheckBox itself; any other root type makes this
        // cast throw.
        CheckBox checkBox = (CheckBox) holder.itemView;
        checkBox.setText(data.getName());
        if (mItemClickable) {
            // The checked state is written back into the Category, so selection lives in the data,
            // and a reused box shows this item's state (restored before the listener is attached).
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(data.isSelected());
            checkBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                data.setSelected(isChecked);
                if (mOnItemClickListener != null) {
                    if(isChecked)
                        mCount++;
                    else 
                        mCount--;
                    mOnItemClickListener.onItemClick(null, null, position);
                }
            });
        } else {
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener(null);
        }
        checkBox.setEnabled(mItemClickable);

        // In clickable mode the listener is already attached here, so checking an unchecked first
        // row goes through the same path as a user tap. After reset() the box is disabled and has
        // no listener.
        if(position==0&&mDefSelectFirst)//默认选中第一个
            checkBox.setChecked(true);
    }

    public int getCount(){
        return mCount;
    }

    /**
     * No method in this class sets mItemClickable back to true. notifyDataSetChanged rebinds every
     * visible row in the disabled state.
     */
    public void reset(){
        mItemClickable=false;
        notifyDataSetChanged();
    }
}
