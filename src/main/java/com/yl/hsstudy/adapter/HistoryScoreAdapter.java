/*
 * Lists SubjectScore rows with the exam name and display score, striped by position.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.SubjectScore;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HistoryScoreAdapter extends CommonAdapter<SubjectScore> {
    /**
     * Resolved once in the constructor, so binds reuse these ints instead of looking the colors up
     * again.
     */
    private int colorBgWhite, colorBgGray, colorTextGray, colorTextBlack;

    public HistoryScoreAdapter(Context context, List<SubjectScore> mData) {
        super(context, R.layout.item_history_score, mData);
        colorBgWhite = ContextCompat.getColor(context, R.color.white);
        colorBgGray = ContextCompat.getColor(context, R.color.graywhite);
        colorTextGray = ContextCompat.getColor(context, R.color.gray);
        colorTextBlack = ContextCompat.getColor(context, R.color.main_black);
    }

    @Override
    protected void convert(ViewHolder holder, SubjectScore subjectScore, int position) {
        // Even rows are white and odd rows are gray-white, so row 3 gets the gray background.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(colorBgWhite);
        } else {
            holder.itemView.setBackgroundColor(colorBgGray);
        }
        // Only the first row uses gray text in both columns. Every later row uses the main black
        // color.
        if (position == 0) {
            holder.setTextColor(R.id.tvName, colorTextGray)
                    .setTextColor(R.id.tvScore, colorTextGray);
        } else {
            holder.setTextColor(R.id.tvName, colorTextBlack)
                    .setTextColor(R.id.tvScore, colorTextBlack);
        }
        holder.setText(R.id.tvName, subjectScore.getExam_name()).setText(R.id.tvScore, subjectScore.getShowScore());
    }
}
