/*
 * Shows a student's score history for one subject at a time, as a line chart plus a list. The
 * presenter receives the launching Intent and loads data after initData shows a dialog, then calls
 * setSubjectInfo to fill the subject spinner. Each spinner selection asks the presenter for that
 * subject's scores, and results come back through showChart, setChartData and updateRvData. The
 * chart is styled once in initChart, and its data set is reused or rebuilt on each setChartData
 * call.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.HistoryScoreAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Subject;
import com.yl.hsstudy.bean.SubjectScore;
import com.yl.hsstudy.mvp.contract.HistoryScoreContract;
import com.yl.hsstudy.mvp.presenter.HistoryScorePresenter;
import com.yl.hsstudy.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryScoreActivity extends BaseActivity<HistoryScoreContract.Presenter> implements
    HistoryScoreContract.View {

  Spinner spinner;
  LineChart chart;
  View line;
  RecyclerView recyclerView;

  private HistoryScoreAdapter adapter;

  /**
   * Puts the user id under the "String1" key of the Intent, which the presenter is given in
   * initMVP.
   */
  public static void start(Context context, String userId){
    Intent intent = new Intent(context, HistoryScoreActivity.class);
    intent.putExtra("String1", userId);
    context.startActivity(intent);
  }

  @Override
  protected void initMVP() {
    mPresenter = new HistoryScorePresenter(this, getIntent());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_history_score;
  }

  @Override
  protected void initView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Needs mPresenter, so initMVP must run before initView. The adapter wraps the presenter's
    // list and updateRvData only notifies it, so the presenter must change that same list in
    // place.
    adapter = new HistoryScoreAdapter(this, mPresenter.getRvList());
    recyclerView.setAdapter(adapter);
    setTitle("成绩分析");
    initChart();
  }

  private void initChart(){
    chart.setDragEnabled(false);
    chart.setScaleEnabled(false);
    chart.setDrawMarkers(false);
    chart.setDoubleTapToZoomEnabled(false);
    chart.getAxisRight().setEnabled(false);
    chart.getDescription().setEnabled(false);
    chart.getLegend().setEnabled(false);
    chart.setExtraOffsets(10, 0, 20, 0);
    Description description = new Description();
    description.setText("");
    chart.setDescription(description);
    chart.setNoDataText("该科目暂无数据");
    int lineWidth = DisplayUtils.dip2px(this, 0.5f);
    int color = ContextCompat.getColor(this, R.color.theme_color);
    XAxis xAxis = chart.getXAxis();
    xAxis.setDrawGridLines(false);
    xAxis.setGranularity(1f);
    // With a minimum of -0.5 and the maximum set to size - 0.5 in setChartData, five points at x 0
    // to 4 sit half a unit inside each edge of the range -0.5 to 4.5.
    xAxis.setAxisMinimum(-0.5f);
    xAxis.setAxisLineWidth(lineWidth);
    xAxis.setAxisLineColor(color);
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    YAxis axisLeft = chart.getAxisLeft();
    // Eleven labels over the fixed 0 to 100 range fall about every 10 points; the false flag lets
    // the chart place them off exact steps.
    axisLeft.setLabelCount(11, false);
    axisLeft.setAxisMinimum(0);
    axisLeft.setAxisMaximum(100);
    axisLeft.setGranularity(0.5f);
    axisLeft.setDrawGridLines(true);
    axisLeft.setGridColor(color);
    axisLeft.setAxisLineColor(color);
    axisLeft.setAxisLineWidth(lineWidth);
    chart.getLegend().setForm(Legend.LegendForm.EMPTY);
  }

  @Override
  protected void initData() {
    showDialog();
    mPresenter.loadData();
  }

  @Override
  public void setSubjectInfo(List<Subject> subjects) {
    ArrayAdapter<Subject> adapter = new ArrayAdapter<>(this, R.layout.item_spinner, subjects);
    adapter.setDropDownViewResource(R.layout.item_spinner);
    spinner.setDropDownWidth(DisplayUtils.dip2px(this, 120));
    // The listener is attached before setAdapter so that the selection the spinner reports for its
    // first item also reaches the presenter and loads the first subject.
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TextView textView = (TextView) view;
        textView.setText(adapter.getItem(position).getSubject_name() + "▼");
        mPresenter.getHistoryScoreBySubject(subjects.get(position));
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
    spinner.setAdapter(adapter);
  }

  @Override
  public void showChart(boolean isShow) {
    if(isShow){
      viewVisible(chart);
      viewVisible(line);
    } else {
      viewGone(chart);
      viewGone(line);
    }
  }

  @Override
  public void setChartData(List<Entry> list) {
    // A null or empty list leaves the chart cleared, so its no-data text is shown.
    if(list != null && !list.isEmpty()){
      chart.clear();
      //x轴的值等于list.size()时，显示的是第一条数据内容
      float xMax = list.size() - 0.5f;
      XAxis xAxis = chart.getXAxis();
      xAxis.setAxisMaximum(xMax);
      //自定义x轴内容
      xAxis.setValueFormatter((value, axis) -> ((SubjectScore) list.get(
          (int) value % list.size()).getData()).getExam_name());
      // If the chart still holds a data set, its values are swapped in place and both the data and
      // the chart are told to recompute; otherwise a new styled set is created.
      if(chart.getData() != null && chart.getData().getDataSetCount() > 0){
        LineDataSet dataset = (LineDataSet) chart.getLineData().getDataSetByIndex(0);
        dataset.setValues(list);
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
      } else {
        LineDataSet dataset = new LineDataSet(list, "");
        dataset.setDrawIcons(false);
        int color = ContextCompat.getColor(this, R.color.theme_color);
        dataset.setColor(color);
        dataset.setCircleColor(color);
        dataset.setLineWidth(1f);
        dataset.setCircleRadius(3f);
        dataset.setDrawCircleHole(false);
        dataset.setValueTextSize(10f);
        // Point labels show the raw y score, for example 87.5.
        dataset.setValueFormatter(
            (value, entry, dataSetIndex, viewPortHandler) -> "" + entry.getY());
        dataset.setValues(list);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataset);
        LineData data = new LineData(dataSets);
        chart.setData(data);
      }
      chart.requestFocus();
    } else {
      if (chart.getData() != null) {
        chart.clear();
      }
    }
  }

  @Override
  public void updateRvData() {
    adapter.notifyDataSetChanged();
  }

}
