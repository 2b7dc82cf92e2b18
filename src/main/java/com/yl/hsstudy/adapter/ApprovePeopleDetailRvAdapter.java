/*
 * Binds each approval step (a Leave.HandleInfo) to one row of a vertical timeline: the connector
 * lines above and below its node, the handler's name and avatar, a colored status and its check
 * time. Null or empty fields are first turned into empty strings, so the later branches only need
 * to test for emptiness.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Leave;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 审批流程
 */

public class ApprovePeopleDetailRvAdapter extends CommonAdapter<Leave.HandleInfo> {
    /**
     * Each row inflates item_approve_people_detail, and the list passed in is the one getDatas()
     * reads when deciding which row is last.
     */
    public ApprovePeopleDetailRvAdapter(Context context, List<Leave.HandleInfo> datas) {
        super(context, R.layout.item_approve_people_detail, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Leave.HandleInfo handleInfo, int position) {
        // The first row hides its upper connector and the last row hides its lower one, so the
        // line runs only between steps; with a single item both are hidden. INVISIBLE keeps their
        // space, so the nodes stay aligned.
        if (position == 0) {
            holder.getView(R.id.view_top_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.view_top_line).setVisibility(View.VISIBLE);
        }
        if (position == getDatas().size() - 1) {
            holder.getView(R.id.view_bottom_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.view_bottom_line).setVisibility(View.VISIBLE);
        }

        String name = handleInfo.getZhname();
        if (TextUtils.isEmpty(name)) {
            name = "";
        }

        String url = handleInfo.getPic_url();
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        holder.setText(R.id.tv_name, name);

        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvTime = holder.getView(R.id.tv_time);

        String status = handleInfo.getCheck_status();
        if (TextUtils.isEmpty(status)) {
            status = "";
        }
        String time = handleInfo.getCheck_time();
        if (TextUtils.isEmpty(time)) {
            time = "";
        }

        // The status picks the text color: "同意" uses the theme color, "不同意" or "驳回" red, "待处理"
        // orange and "撤销" gray. Any other status, including an empty one, leaves the view's
        // current color as it is.
        if ("同意".equals(status)) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else if ("不同意".equals(status) || "驳回".equals(status)) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if ("待处理".equals(status)) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else if ("撤销".equals(status)) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.main_gray));
        }
        tvStatus.setText(status);
        // A step with a status but no real check time shows "等待中". The all-zero time counts as no
        // time. With no status and no time, the time view shows the layout's "选择时间".
        if (!TextUtils.isEmpty(status) && (TextUtils.isEmpty(time) || "0000-00-00 00:00:00".equals(time))) {
            tvTime.setText("等待中");
        } else if (!TextUtils.isEmpty(time)){
            // A real time is reformatted by DateUtil.str2Str into the month.day hour:minute
            // pattern.
            tvTime.setText(DateUtil.str2Str(time, "MM.dd HH:mm"));
        } else {
            tvTime.setText("选择时间");
        }


        // pic_url is relative and needs the base URL in front. With an empty URL nothing is
        // loaded and the default icon is shown.
        if (!TextUtils.isEmpty(url)) {
            ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + url, holder.getView(R.id.iv_icon));
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, holder.getView(R.id.iv_icon));
        }
    }
}
