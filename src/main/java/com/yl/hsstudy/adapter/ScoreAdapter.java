/*
 * Binds one card per exam, where each item is the list of subject scores for that exam. Each card
 * shows the exam title, an analysis link and a nested grid table. convert asks
 * getTableDataByPosition for the table cells, which are two equal rows flattened into one list. It
 * sizes the grid at half that many columns and hands the cells to ScoreTableAdapter, which paints
 * them row by row. Built tables are cached per adapter position together with the list they came
 * from, so a rebind of the same list skips the rebuild.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.SubjectScore;
import com.yl.hsstudy.mvp.activity.ScoreAnalysisActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScoreAdapter extends CommonAdapter<List<SubjectScore>> {
    //按位置缓存表格数据
    SparseArray<List<String>> cache = new SparseArray<>();
    //记录每个位置缓存所对应的数据
    private final SparseArray<List<SubjectScore>> cacheSource = new SparseArray<>();

    public ScoreAdapter(Context context, List<List<SubjectScore>> data) {
        super(context, R.layout.item_score, data);
    }

    @Override
    protected void convert(ViewHolder holder, List<SubjectScore> scores, int position) {
        // The first subject supplies the title and every click argument, so the list must not be
        // empty or get(0) throws.
        final SubjectScore item = scores.get(0);
        //标题
        holder.setText(R.id.tvTitle, item.getExam_name())
                .setOnClickListener(R.id.tvMore, v ->
                        // 点击分析按钮
                        ScoreAnalysisActivity.start(mContext, item.getStudent_uuid(),
                                item.getExam_code(), item.getExam_name(),
                                Config.getInstance().getUser().getDefChildName(), "1".equals(item.getHas_level())));

        RecyclerView rvGrid = holder.getView(R.id.rvGrid);
        List<String> tableData = getTableDataByPosition(scores, position);
        // Both branches below build two rows of equal length, so half the size is the column
        // count. Three graded subjects give 8 cells and 4 columns, and the score branch gives 6
        // cells and 3 columns.
        int column = tableData.size() / 2;
        rvGrid.setLayoutManager(new GridLayoutManager(mContext, column));
        rvGrid.setAdapter(new ScoreTableAdapter(mContext, tableData, column));
    }

    private List<String> getTableDataByPosition(List<SubjectScore> data, int position) {
        // The cache key is the position, and a cached table is reused only while the same exam
        // list is bound at that position.
        List<String> score = cache.get(position);
        // The comparison is by reference, so a new list with equal contents still forces a
        // rebuild.
        if (score == null || cacheSource.get(position) != data) {
            score = new ArrayList<>();
            score.add("科目");
            // Graded exams put subject names in the first row and their levels, after the "评分"
            // label, in the second row.
            if ("1".equals(data.get(0).getHas_level())) {
                List<String> level = new ArrayList<>();
                level.add("评分");
                //最多三科
                for (int i = 0; i < data.size(); i++) {
                    SubjectScore ss = data.get(i);
                    score.add(ss.getSubject_name());
                    level.add(ss.getScore_level());
                    // The loop breaks after index 2, so at most three subjects are shown even if
                    // more exist.
                    if (i >= 2) {
                        break;
                    }
                }
                score.addAll(level);
            } else {
                score.add("满分");
                score.add("得分");
                score.add(String.format("共%s科", data.size()));
                int full = 0;
                float get = 0;
                for (SubjectScore ss : data) {
                    // Full marks are parsed as int and scores as float, so a non-numeric value
                    // throws NumberFormatException. For example, full marks 100 and 150 with
                    // scores 88.5 and 120 give "250" and "208.5".
                    full += Integer.parseInt(ss.getFull_score());
                    get += Float.parseFloat(ss.getScore());
                }
                score.add(full + "");
                score.add(String.format("%.1f", get));
            }
            // Both maps are written together, so the reference check on the next bind compares
            // against this table's source list.
            cache.put(position, score);
            cacheSource.put(position, data);
        }
        return score;
    }

}
