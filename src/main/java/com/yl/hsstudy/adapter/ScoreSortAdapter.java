/*
 * Shows a ranking table with one row per SubjectScore, striped white and gray by position. Row 0
 * is a header: it shows "编号" with its own name and score fields and has no analysis link. Every
 * later row shows its position as the rank, then either the level or the score depending on
 * showLevel, and a "成绩分析" link. That link forwards the position to the adapter's item click
 * listener.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.SubjectScore;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 成绩(单科)/(总分)排名表
 */

public class ScoreSortAdapter extends CommonAdapter<SubjectScore> {
    /**
     * Fixed at construction. It switches data rows to the level text but never affects the header
     * row.
     */
    private boolean showLevel;

    private int colorBgWhite;
    private int colorBgGray;

    public ScoreSortAdapter(Context context, List<SubjectScore> data, boolean showLevel) {
        super(context, R.layout.item_score_sort, data);
        this.showLevel = showLevel;
        // The colors are resolved once here rather than on every bind.
        colorBgWhite = ContextCompat.getColor(context, R.color.white);
        colorBgGray = ContextCompat.getColor(context, R.color.graywhite);
    }

    @Override
    protected void convert(ViewHolder holder, SubjectScore score, final int position) {
        // Even positions are white and odd ones gray, so the header row is always white.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(colorBgWhite);
        } else {
            holder.itemView.setBackgroundColor(colorBgGray);
        }

        // Clearing both the link text and its listener matters because a recycled holder may still
        // carry a data row's "成绩分析" link.
        if (position == 0) {//第一行
            holder.setText(R.id.tvNumber, "编号").setText(R.id.tvName, score.getStudent_name())
                    .setText(R.id.tvScore, score.getScore()).setText(R.id.tvMore, "")
                    .setOnClickListener(R.id.tvMore, null);//清空监听器
        } else {
            // Because row 0 is the header, the position equals the rank: position 1 is shown as
            // "1".
            holder.setText(R.id.tvNumber, "" + (position)).setText(R.id.tvName, score.getStudent_name())
                    .setText(R.id.tvScore, showLevel ? score.getScore_level() : score.getScore())
                    .setText(R.id.tvMore, "成绩分析").setOnClickListener(R.id.tvMore, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The view and holder are passed as null, so the listener can rely only on
                        // the position.
                        mOnItemClickListener.onItemClick(null, null, position);
                    }
                }
            });
        }

    }
}
