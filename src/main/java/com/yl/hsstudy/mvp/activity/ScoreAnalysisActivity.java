/*
 * Shows one student's exam results as a bar chart with one bar per subject, plus a two-column
 * score table. start packs the exam code, student id, exam name, subject name and a level flag
 * into positional extras, and initData reads them back by the same keys. initData then sets the
 * table title and passes the code, student id and flag to the presenter's loadData. The presenter
 * answers through setChartData and setTableData. The menu item opens HistoryScoreActivity.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ScoreTableAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.SubjectScore;
import com.yl.hsstudy.mvp.contract.ScoreAnalysisContract;
import com.yl.hsstudy.mvp.presenter.ScoreAnalysisPresenter;
import com.yl.hsstudy.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ScoreAnalysisActivity extends BaseActivity<ScoreAnalysisContract.Presenter> implements ScoreAnalysisContract.View {

    /**
     * Extras use generic keys, "String1" to "String4" and "boolean1", so the meaning of each value
     * rests only on position. Keep these keys and their order in step with initData.
     */
    public static void start(Context context, String examCode, String examStudentUuid, String examName, String subjectName, boolean showLevel) {
        Intent intent = new Intent(context, ScoreAnalysisActivity.class);
        intent.putExtra("String1", examCode);
        intent.putExtra("String2", examStudentUuid);
        intent.putExtra("String3", examName);
        intent.putExtra("String4", subjectName);
        intent.putExtra("boolean1", showLevel);
        context.startActivity(intent);
    }

    /**
     * These views are assigned by ScoreAnalysisActivity_ViewBinding and set back to null by its
     * unbind.
     */
    protected TextView tvClassName;
    protected TextView tvStudentName;
    protected TextView tvTableName;
    protected BarChart chart;
    protected RecyclerView rvDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_analysis;
    }

    @Override
    protected void initMVP() {
        mPresenter = new ScoreAnalysisPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("成绩");
        setMenuText("成绩分析");
        Config.getInstance().getUser().getSchool_name();
        tvClassName.setText("");
    }

    @Override
    public void onMenuClicked() {
        gotoActivity(HistoryScoreActivity.class);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String examCode = intent.getStringExtra("String1");
        String examStudentUuid = intent.getStringExtra("String2");
        String examName = intent.getStringExtra("String3");
        intent.getStringExtra("String4");
        tvStudentName.setText("");
        tvTableName.setText(examName + "-成绩分布");
        // If the launching intent carried no "boolean1" extra, showLevel falls back to false.
        boolean showLevel = intent.getBooleanExtra("boolean1", false);

        mPresenter.loadData(examCode, examStudentUuid, showLevel);
    }

    /**
     * Each SubjectScore becomes one bar whose x value is its list index, and the axis formatter
     * maps that same index back to the subject name. Styling, axes and data are all rebuilt on
     * each call.
     */
    @Override
    public void setChartData(List<SubjectScore> subjectScoreList) {
        viewVisible(chart);

        // MPAndroidChart draws value labels only while the number of visible entries is below this
        // count. Scaling is disabled here, so with 12 or more subjects the score labels above the
        // bars are not drawn.
        chart.setMaxVisibleValueCount(12);
        chart.setDragOffsetX(20);
        chart.setDoubleTapToZoomEnabled(false);  //双击屏幕是否缩放
        chart.setDragEnabled(false); //是否可以拖拽（移动）
        chart.setScaleEnabled(false);  //是否可以缩放
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        // 0.5dp is converted once and shared by the X and Y axis line widths.
        int width = DisplayUtils.dip2px(this, 0.5f);
        int themeColor = ContextCompat.getColor(this, R.color.theme_color);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // With force set to false, the library may place fewer labels than there are subjects if
        // space is short.
        xAxis.setLabelCount(subjectScoreList.size(), false);
        xAxis.setAxisLineColor(themeColor);
        xAxis.setAxisLineWidth(width);
        xAxis.setValueFormatter((value, baseAxis) -> {
            // The cast binds before %, so value 2.7 gives index 2. With 5 subjects, a value of 5
            // wraps to index 0 instead of reading past the list.
            int index = (int) value % subjectScoreList.size();
            return subjectScoreList.get(index).getSubject_name();
        });

        YAxis leftAxis = chart.getAxisLeft();
        // A fixed 0 to 100 range with 11 labels puts a label every 10 points: 0, 10, ... 100.
        leftAxis.setLabelCount(11, false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setGridColor(themeColor);
        leftAxis.setAxisLineColor(themeColor);
        leftAxis.setAxisLineWidth(width);

        List<BarEntry> yValues = new ArrayList<>();
        for (int i = 0; i < subjectScoreList.size(); i++) {
            String scoreStr = subjectScoreList.get(i).getScore();
            // A null or empty score is drawn as a zero-height bar. Any other text goes to
            // Float.parseFloat, which throws NumberFormatException if the text is not numeric.
            if (TextUtils.isEmpty(scoreStr)) {
                yValues.add(new BarEntry(i, 0f));
            } else {
                yValues.add(new BarEntry(i, Float.parseFloat(scoreStr)));
            }
        }

        BarDataSet set1 = new BarDataSet(yValues, "");
        set1.setDrawIcons(false);
        set1.setColor(Color.parseColor("#1A99F2"));
        // Bar labels show one decimal place, so a score of 87 is drawn as "87.0".
        set1.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> String.format("%.1f", entry.getY()));

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(set1);
        data.setValueTextSize(10f);
        // Each bar takes 0.6 of the one-unit spacing between x positions, leaving a 0.4 gap
        // between neighbouring bars.
        data.setBarWidth(0.6f);
        data.setHighlightEnabled(false);
        chart.setData(data);
    }

    /**
     * The grid layout and ScoreTableAdapter are both given a column count of 2. Change them
     * together if the table layout changes.
     */
    @Override
    public void setTableData(List<String> dataList) {
        rvDetail.setLayoutManager(new GridLayoutManager(this, 2));
        ScoreTableAdapter adapter = new ScoreTableAdapter(this, dataList, 2);
        rvDetail.setAdapter(adapter);
    }
}
