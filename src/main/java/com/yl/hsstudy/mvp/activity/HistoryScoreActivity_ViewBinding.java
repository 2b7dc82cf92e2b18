/*
 * Looks up the subject spinner, score chart, divider line and details list of HistoryScoreActivity
 * under the given root once the base binding has run. On unbind it clears them again before
 * releasing the base binding.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class HistoryScoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HistoryScoreActivity target;

  public HistoryScoreActivity_ViewBinding(HistoryScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryScoreActivity_ViewBinding(HistoryScoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or, for typed lookups, when the view has another
    // class; the divider is taken as a plain View.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.subjectSpinner, "field 'spinner'", Spinner.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvDetails, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryScoreActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.chart = null;
    target.line = null;
    target.recyclerView = null;

    super.unbind();
  }
}
