/*
 * Lists attendance records, one row per SchoolRecord, with the student name, a status text colored
 * by its value, and an avatar. Tapping a row opens SignActivity for that record, passing its id
 * and name.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.SchoolRecord;
import com.yl.hsstudy.mvp.activity.SignActivity;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SignStatisticsAdapter extends CommonAdapter<SchoolRecord> {

    public SignStatisticsAdapter(Context context, List<SchoolRecord> data) {
        super(context, R.layout.item_sign_statistics, data);
    }

    @Override
    protected void convert(ViewHolder holder, final SchoolRecord schoolRecord, int position) {
        String status = schoolRecord.getStatus();
        TextView tvStatus = holder.getView(R.id.tv_signStatus);
        holder.setText(R.id.tv_studentName, schoolRecord.getName());
        tvStatus.setText(status);

        // 签到异常 迟到 未签到 早退 请假
        if ("签到异常".equals(status) || "迟到".equals(status) || "未签到".equals(status) || "早退".equals(status)) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if("请假".equals(status)) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.right));
        }

        //头像
        String pic_url = schoolRecord.getPic_url();
        // An empty pic_url shows the default icon instead of loading. Otherwise it is joined to the
        // base URL as a relative path.
        if (!StringUtil.isEmpty(pic_url)) {
            ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + pic_url, holder.getView(R.id.iv_studentFace));
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, holder.getView(R.id.iv_studentFace));
        }

        //点击跳转到签到详情
        holder.getConvertView().setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SignActivity.class);
            // The id and name travel under the keys "String1" and "String2", which the receiving
            // screen must read with the same names.
            intent.putExtra("String1", schoolRecord.getId());
            intent.putExtra("String2", schoolRecord.getName());
            mContext.startActivity(intent);
        });

    }
}
