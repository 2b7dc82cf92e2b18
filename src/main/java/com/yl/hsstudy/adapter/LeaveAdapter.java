/*
 * Lists leave requests with the requester's avatar, name, start and end times, submission date and
 * a coloured status. Tapping a row opens the detail screen with a mode number chosen from the two
 * flags and the request status. The flags are read when the row is tapped, so setting them later
 * still affects rows already drawn.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Leave;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.JumpUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 请假
 */
public class LeaveAdapter extends CommonAdapter<Leave> {
    private boolean mHandleable = false;  //待处理
    private boolean mEditable = false;   //可编辑

    public LeaveAdapter(Context context, List<Leave> data) {
        super(context, R.layout.list_cell_leave, data);
    }

    public void setHandleable(boolean b) {
        mHandleable = b;
    }

    public void setEditable(boolean editable) {
        this.mEditable = editable;
    }

    @Override
    protected void convert(ViewHolder holder, final Leave leave, int position) {
        ImageManager.getInstance().loadCircleImage(mContext, leave.getPhoto_url(),
                R.mipmap.icon_default_man_head, holder.getView(R.id.iv_userImage));
        final String status = leave.getCheck_status();
        holder.setText(R.id.tv_userName, leave.getZhname() + "的请假")
                .setText(R.id.tv_start_time, "开始时间:" + leave.getStart_time())
                .setText(R.id.tv_end_time, "结束时间:" + leave.getEnd_time())
                .setText(R.id.tv_time, DateUtil.str2Str(leave.getInput_time(), "yyyy.MM.dd"));
        holder.getConvertView().setOnClickListener(v -> {
            // Mode 1 applies whenever requests are to be handled and takes priority. Otherwise an
            // editable pending request gets 2, an editable cancelled one gets 3, and everything
            // else gets 0; for example, an editable but approved request gets 0.
            int type = 0;
            if (mHandleable) {
                type = 1;
            } else if (mEditable && "待处理".equals(status)) {
                type = 2;
            } else if (mEditable && "撤销".equals(status)) {
                type = 3;
            }
            JumpUtils.gotoLeaveDetailsActivity(mContext, leave, type);
        });

        TextView statusText = holder.getView(R.id.tv_status);
        statusText.setText(status);
        // Approved uses the theme colour, disagreed or rejected use red, pending uses orange,
        // cancelled uses gray, and any other text uses black.
        if ("同意".equals(status)) {
            statusText.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else if ("不同意".equals(status) || "驳回".equals(status)) {
            statusText.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if ("待处理".equals(status)) {
            statusText.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else if ("撤销".equals(status)) {
            statusText.setTextColor(mContext.getResources().getColor(R.color.main_gray));
        } else {
            statusText.setTextColor(mContext.getResources().getColor(R.color.main_black));
        }
    }
}
