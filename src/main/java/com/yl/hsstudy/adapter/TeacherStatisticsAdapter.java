/*
 * Shows one SchoolRecord per row: the name, a status string, a time span built from the start and
 * off times, and a face photo. A tap on the row opens TeacherSignActivity for that record.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.SchoolRecord;
import com.yl.hsstudy.mvp.activity.TeacherSignActivity;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TeacherStatisticsAdapter extends CommonAdapter<SchoolRecord> {

    public TeacherStatisticsAdapter(Context context, List<SchoolRecord> datas) {
        super(context, R.layout.item_teacher_statistics, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, final SchoolRecord item, int position) {
        String start_time = item.getStart_time();
        String off_time = item.getOff_time();
        String timeStr = "";
        // If both times exist, the result is "HH:mm ~ HH:mm", for example "08:01 ~ 17:30". If only
        // one exists, that one is shown alone as HH:mm. If neither exists, timeStr stays "", which
        // also clears a recycled row.
        if (!DateUtil.isDateStrNull(start_time) && !DateUtil.isDateStrNull(off_time))
            timeStr = DateUtil.str2Str(start_time, "HH:mm") + " ~ " + DateUtil.str2Str(off_time,"HH:mm");
        else if(!DateUtil.isDateStrNull(start_time) && DateUtil.isDateStrNull(off_time))
            timeStr =  DateUtil.str2Str(start_time, "HH:mm");
        else if (DateUtil.isDateStrNull(start_time) && !DateUtil.isDateStrNull(off_time))
            timeStr =  DateUtil.str2Str(off_time, "HH:mm");

        holder.setText(R.id.tv_studentName, item.getName())
                .setText(R.id.tv_studentSignTime, timeStr)
                .setText(R.id.tv_signStatus, item.getStatus());

        String pic_url = item.getPic_url();
        ImageView imageView = holder.getView(R.id.iv_studentFace);
        // A non-empty photo path is joined to the base URL and loaded as a circle. An empty one
        // gets the default icon through plain loadImage, so it is not cropped to a circle.
        if (!StringUtil.isEmpty(pic_url)) {
            ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + pic_url, imageView);
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, imageView);
        }
        holder.getConvertView().setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TeacherSignActivity.class);
            // The record id and name travel under the keys String1 and String2, so whatever reads
            // this intent must use those same keys.
            intent.putExtra("String1", item.getId());
            intent.putExtra("String2", item.getName());
            mContext.startActivity(intent);
        });
    }
}
