/*
 * Binds one row per submitted homework case: a round avatar, the student's name and a
 * comment-status label. The status string decides the label: empty hides it, "1" shows the
 * reviewed text in the theme colour, and "0" shows the not-reviewed text in the right colour.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.HomeWorkSubmitCase;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 已交作业的case
 */
public class HomeWorkSubmitCaseAdapter extends CommonAdapter<HomeWorkSubmitCase> {
    public HomeWorkSubmitCaseAdapter(Context context, List<HomeWorkSubmitCase> datas) {
        // Every row inflates the same layout, so no view-type handling is needed.
        super(context, R.layout.item_homework_submit_case, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeWorkSubmitCase entity, int position) {
        ImageView imageView = holder.getView(R.id.iv_avatar);
        ImageManager.getInstance().loadCircleImage(mContext, entity.getPic_url(), imageView);

        holder.setText(R.id.tv_author, entity.getStudent_name());

        String status = entity.getComment_status();
        TextView statusText = holder.getView(R.id.tv_status);

        // Visibility is set in both branches because recycled rows keep the previous row's state;
        // GONE also frees the label's space.
        if (TextUtils.isEmpty(status)) {
            statusText.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.VISIBLE);
            if ("1".equals(status)) {
                statusText.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                statusText.setText("已点评");
            } else if ("0".equals(status)) {
                statusText.setTextColor(mContext.getResources().getColor(R.color.right));
                statusText.setText("未点评");
            }
        }
    }
}
