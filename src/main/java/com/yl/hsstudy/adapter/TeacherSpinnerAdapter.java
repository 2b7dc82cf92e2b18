/*
 * Lists ManageClass entries as single text rows. A tap on a row is forwarded to the adapter's item
 * click listener with the tapped view, a null holder and the row position.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.view.View;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ManageClass;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TeacherSpinnerAdapter extends CommonAdapter<ManageClass>{

    public TeacherSpinnerAdapter(Context context, List<ManageClass> datas) {
        super(context, R.layout.item_string, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ManageClass manageClass, final int position) {
        holder.setText(R.id.txt, manageClass.getText());
        // The listener is set again on every bind, so a recycled view always reports the position
        // it is currently showing.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, position);
                }
            }
        });
    }
}
