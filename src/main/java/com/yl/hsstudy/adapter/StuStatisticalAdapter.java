/*
 * Lists classes with two head counts, need and real, each shown as "N人". Tapping a class opens
 * SignStatisticsActivity, passing the class object and the date last given to setDate.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.content.Intent;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.SignClass;
import com.yl.hsstudy.mvp.activity.SignStatisticsActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StuStatisticalAdapter extends CommonAdapter<SignClass> {
    /**
     * Null until setDate is called, so an earlier tap sends a null date.
     */
    private String mDate;

    public StuStatisticalAdapter(Context context, List<SignClass> data) {
        super(context, R.layout.item_vp_statistics, data);
    }

    //设置日期，跳转时将日期带到考勤统计界面
    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    @Override
    protected void convert(ViewHolder holder, final SignClass sc, int position) {
        holder.setText(R.id.tv_class, sc.getText());
        holder.setText(R.id.tv_yd, String.format("%s人", sc.getNeed()));
        holder.setText(R.id.tv_sd, String.format("%s人", sc.getReal()));

        // The field is read when the tap happens, not at bind time, so a later setDate also
        // affects rows already shown.
        holder.getConvertView().setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SignStatisticsActivity.class);
            // putExtra only accepts SignClass here because it is Serializable or Parcelable.
            intent.putExtra("bean", sc);
            intent.putExtra("String1", mDate);
            mContext.startActivity(intent);
        });
    }
}
