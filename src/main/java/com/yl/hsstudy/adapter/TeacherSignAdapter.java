/*
 * Shows one attendance punch per row: a morning or afternoon badge, the reference time, the
 * address, the actual punch time and a status line. The type code picks the case: the _s codes are
 * clock-in (上班) and the _o codes are clock-out (下班). That prefix is then combined with whether a
 * punch time exists and with the status code. The result is success, late (迟到), early leave (早退)
 * or not punched (未打卡).
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.TeacherSignSimple;
import com.yl.hsstudy.utils.DateUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TeacherSignAdapter extends CommonAdapter<TeacherSignSimple> {

    /**
     * Type codes compared against getType(); am or pm picks the badge text and style, and s or o
     * picks the clock-in or clock-out wording.
     */
    public static String am_o = "am_o";
    public static String am_s = "am_s";
    public static String pm_o = "pm_o";
    public static String pm_s = "pm_s";

    public TeacherSignAdapter(Context context, List<TeacherSignSimple> datas) {
        super(context, R.layout.list_cell_teacher_sign, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TeacherSignSimple sign, int position) {
        TextView tvAmOrPm = holder.getView(R.id.tv_amOrPm);
        TextView tvStatus = holder.getView(R.id.tv_signStatus);
        TextView tvTime = holder.getView(R.id.tv_signTime);
        TextView tvSetting = holder.getView(R.id.tv_settingTime);
        TextView tvAddress = holder.getView(R.id.tv_address);

        String period = sign.getType();
        String time = sign.getSignReferenceTime();
        String address = sign.getAddress();
        String signTime = sign.getSignTime();

        // An unrecognised type leaves tag empty and leaves the badge and reference-time views as
        // the recycled row last set them.
        String tag = "";
        if (am_s.equals(period)) { // 上班卡
            tag = "上班";
            tvAmOrPm.setText("上午");
            // Morning rows use the theme border and afternoon rows use the blue border, so the two
            // halves of the day look different.
            tvAmOrPm.setBackground(mContext.getResources().getDrawable(R.drawable.textview_border_theme));
            tvSetting.setText("(上班时间：" + time + ")");
        } else if (am_o.equals(period)) {//下班卡
            tag = "下班";
            tvAmOrPm.setText("上午");
            tvAmOrPm.setBackground(mContext.getResources().getDrawable(R.drawable.textview_border_theme));
            tvSetting.setText("(下班时间：" + time + ")");
        } else if (pm_s.equals(period)) { // 上班卡
            tag = "上班";
            tvAmOrPm.setText("下午");
            tvAmOrPm.setBackground(mContext.getResources().getDrawable(R.drawable.textview_border_signblue));
            tvSetting.setText("(上班时间：" + time + ")");
        } else if (pm_o.equals(period)) {//下班卡
            tag = "下班";
            tvAmOrPm.setText("下午");
            tvAmOrPm.setBackground(mContext.getResources().getDrawable(R.drawable.textview_border_signblue));
            tvSetting.setText("(下班时间：" + time + ")");
        }

        // address
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
        } else {
            tvAddress.setVisibility(View.INVISIBLE);
        }

        // signTime status
        if (!DateUtil.isDateStrNull(signTime)) {
            String status = sign.getStatus();
            tvTime.setVisibility(View.VISIBLE);
            // Only the clock part of the punch time is shown, reformatted as HH:mm:ss.
            tvTime.setText(DateUtil.str2Str(signTime, "HH:mm:ss"));
            if ("0".equals(status)) {
                tvStatus.setText(tag + "打卡成功");
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.main_black));
            } else {
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
                if(am_s.equals(period) || pm_s.equals(period))
                    tvStatus.setText(tag + "迟到");
                else if(am_o.equals(period) || pm_o.equals(period))
                    tvStatus.setText(tag + "早退");
            }
        } else {
            // With no punch time, the status reads tag plus 未打卡 in orange and the time view is
            // hidden but keeps its space.
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
            tvStatus.setText(tag + "未打卡");
            tvTime.setVisibility(View.INVISIBLE);
        }
    }
}
