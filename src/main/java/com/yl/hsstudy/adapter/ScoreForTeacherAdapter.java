/*
 * Renders one card per Score, each with the exam title and a nested grid. Unlike the per-student
 * list adapter, it builds no table: the cells and column count come ready-made from the Score. The
 * analysis link opens the teacher details screen for that exam, passing whether levels are shown.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Score;
import com.yl.hsstudy.mvp.activity.ScoreDetailsForTeacherActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 成绩（班级/个人）
 */

public class ScoreForTeacherAdapter extends CommonAdapter<Score> {
    public ScoreForTeacherAdapter(Context context, List<Score> data) {
        super(context, R.layout.item_score, data);
    }

    @Override
    protected void convert(ViewHolder holder, final Score score, int position) {

        holder.setText(R.id.tvTitle, score.getExam_name());

        //表的内容
        RecyclerView rvGrid = holder.getView(R.id.rvGrid);
        // The same column count goes to both the layout manager and ScoreTableAdapter, so the cell
        // striping lines up with the grid's real rows.
        rvGrid.setLayoutManager(new GridLayoutManager(mContext, score.getColumnCount()));
        rvGrid.setAdapter(new ScoreTableAdapter(mContext, score.getTableData(), score.getColumnCount()));

        //点击分析按钮
        holder.setOnClickListener(R.id.tvMore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看详情
                ScoreDetailsForTeacherActivity.start(mContext, score.getExam_code(), score.getExam_name(), score.isShowLevel());
            }
        });

    }
}
