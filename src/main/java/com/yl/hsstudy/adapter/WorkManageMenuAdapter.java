/*
 * Binds work-management menu entries, each with a name and an image resource. Taps on a whole row
 * go to the inherited item click listener with the view, the holder and the position.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.view.View;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.WorkManageMenuBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WorkManageMenuAdapter extends CommonAdapter<WorkManageMenuBean> {

    public WorkManageMenuAdapter(Context context, List<WorkManageMenuBean> datas) {
        super(context, R.layout.list_work_manage, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, WorkManageMenuBean menuBean, final int position) {
        holder.setText(R.id.menu_txt, menuBean.getName());
        holder.setImageResource(R.id.menu_pic, menuBean.getPic());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no listener is set, taps do nothing. The position passed on is the one
                // captured at bind time.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder, position);
                }
            }
        });
    }
}
