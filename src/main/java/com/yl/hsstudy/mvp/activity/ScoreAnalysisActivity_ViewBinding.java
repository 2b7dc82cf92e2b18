/*
 * Finds the score-analysis screen's five views by id in the given root and stores them in the
 * activity's fields. Utils.findRequiredViewAsType throws if a view is missing or has the wrong
 * type. The one-argument constructor uses the window's decor view as the root. unbind sets the
 * fields back to null.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class ScoreAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScoreAnalysisActivity target;

  public ScoreAnalysisActivity_ViewBinding(ScoreAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreAnalysisActivity_ViewBinding(ScoreAnalysisActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tvTableName, "field 'tvTableName'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScoreAnalysisActivity target = this.target;
    // Because target was cleared on the first call, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.tvStudentName = null;
    target.tvTableName = null;
    target.chart = null;
    target.rvDetail = null;

    // The base class clears its own bindings only after this class has released its fields.
    super.unbind();
  }
}
