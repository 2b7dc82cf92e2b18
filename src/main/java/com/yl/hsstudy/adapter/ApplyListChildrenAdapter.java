/*
 * Uses the same layout and status mapping as ApplyListAdapter, but for child binding applications.
 * The title is "申请绑定" followed by the student name, and a click opens the detail screen in
 * "children" mode.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ApplyListBean;
import com.yl.hsstudy.mvp.activity.ApplyBindSchollDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ApplyListChildrenAdapter extends CommonAdapter<ApplyListBean> {
    public ApplyListChildrenAdapter(Context context, List<ApplyListBean> datas) {
        super(context, R.layout.item_applylist, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ApplyListBean applyListBean, int position) {
        // String concatenation turns a null student name into the text "null" after the prefix.
        holder.setText(R.id.school_name,"申请绑定"+applyListBean.getStudent_name());
        holder.setText(R.id.time,applyListBean.getCtime());
        // Same codes and colors as in ApplyListAdapter. An unknown status leaves the label as it
        // was before.
        if ("0".equals(applyListBean.getStatus())){  //待审核
            holder.setText(R.id.apply_status,"待审核");
            holder.setTextColor(R.id.apply_status, Color.parseColor("#FF7428"));
        }else if ("1".equals(applyListBean.getStatus())){  //已通过
            holder.setText(R.id.apply_status,"已通过");
            holder.setTextColor(R.id.apply_status, Color.parseColor("#7C9FDD"));
        }else if ("2".equals(applyListBean.getStatus())){  //已驳回
            holder.setText(R.id.apply_status,"已驳回");
            holder.setTextColor(R.id.apply_status, Color.parseColor("#999999"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyBindSchollDetailActivity.launch(mContext, applyListBean, "children");

            }
        });
    }
}
