/*
 * Lists ClassStudent entries as selectable class rows and tracks one selected position, which
 * starts at the first row. switchClass moves the selection and redraws the list, and
 * getSelectedPosition lets the caller read it back.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ClassStudent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SwitchClassAdapter extends CommonAdapter<ClassStudent> {

    /**
     * Not range-checked; a position outside the list leaves no row marked.
     */
    private int selectedPosition = 0;
    public SwitchClassAdapter(Context context, List<ClassStudent> datas ) {
        super(context, R.layout.item_switch_class, datas );
    }

    @Override
    protected void convert(ViewHolder viewHolder, ClassStudent bean, int position ) {
        // Hides the divider on the last row only.
        viewHolder.setVisible( R.id.line,position != getDatas().size() - 1  );
        ImageView imageView = viewHolder.getView( R.id.iv_select );
        imageView.setSelected( selectedPosition == position );
        viewHolder.setText( R.id.tv_className, bean.getText() );
    }

    public void switchClass(int position) {
       this.selectedPosition = position;
        // Rebinds every row so that both the old and the new selection refresh their iv_select
        // state.
        notifyDataSetChanged();
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }
}
