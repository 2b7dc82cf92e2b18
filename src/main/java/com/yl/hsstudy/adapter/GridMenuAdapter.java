/*
 * Shows Menu entries as icon-and-text cells, using a layout chosen by the caller.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.content.Intent;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Menu;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GridMenuAdapter extends CommonAdapter<Menu> {

    public GridMenuAdapter(Context mContext, int layoutId, List<Menu> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, Menu menu, int position) {
        holder.setImageResource(R.id.icon,menu.getIcon()).setText(R.id.text,menu.getText());
        // Tapping a cell starts the entry's activity class with its class id under the "String1"
        // extra. Entries with no class do nothing when tapped.
        holder.itemView.setOnClickListener(view -> {
                    Class cls=menu.getCls();
                    if(cls!=null){
                        mContext.startActivity(new Intent(mContext,cls).putExtra("String1", menu.getClassId()));
                    }
        });
    }
}
