/*
 * Colors the cells of a grid table whose string list is laid out row by row in `column` columns.
 * Each whole row shares a background, alternating white and gray, and the first row's text is gray
 * as a header while all later text is black.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 表中每个单元格的adapter
 */

public class ScoreTableAdapter extends CommonAdapter<String> {
    /**
     * Must be positive and equal to the grid's span count. A zero here makes the division in
     * convert throw ArithmeticException.
     */
    private int column;

    private int colorBgWhite;
    private int colorBgGray;

    private int colorTextGray;
    private int colorTextBlack;

    public ScoreTableAdapter(Context context, List<String> data, int column) {
        super(context, R.layout.item_score_table, data);
        this.column = column;

        colorBgWhite = ContextCompat.getColor(context, R.color.white);
        colorBgGray = ContextCompat.getColor(context, R.color.graywhite);

        colorTextGray = ContextCompat.getColor(context, R.color.gray);
        colorTextBlack = ContextCompat.getColor(context, R.color.main_black);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        // The item layout's root view must itself be a TextView, or this cast fails.
        TextView textView = (TextView) holder.itemView;
        textView.setText(s);

        // The row index is position / column. With 3 columns, position 4 is in row 1 and gets
        // gray, and positions 0 to 2 are in row 0 and get white.
        if (position / column % 2 == 0) {
            textView.setBackgroundColor(colorBgWhite);
        } else {
            textView.setBackgroundColor(colorBgGray);
        }

        // Only positions below the column count are in the first row.
        if (position < column) {
            textView.setTextColor(colorTextGray);
        } else {
            textView.setTextColor(colorTextBlack);
        }
    }
}
