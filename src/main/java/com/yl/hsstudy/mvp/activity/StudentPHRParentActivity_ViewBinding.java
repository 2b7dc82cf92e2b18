/*
 * Looks up the parent health-profile screen's views by id and stores them in the activity's
 * fields. It also sends clicks on the date label to onMTvDateClicked. The constructor must finish
 * before the activity touches any of those fields. unbind nulls the fields, removes the click
 * listener and may run only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.YLTextViewGroup;

public class StudentPHRParentActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Set to null by unbind, which marks the bindings as already released.
   */
  private StudentPHRParentActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvDateView;

  public StudentPHRParentActivity_ViewBinding(StudentPHRParentActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public StudentPHRParentActivity_ViewBinding(final StudentPHRParentActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here at bind time, naming the field in the
    // message.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", HeadImageView.class);
    target.mTvAvoid = Utils.findRequiredViewAsType(source, R.id.tv_avoid, "field 'mTvAvoid'", YLTextViewGroup.class);
    target.mTvInterests = Utils.findRequiredViewAsType(source, R.id.tv_interests, "field 'mTvInterests'", YLTextViewGroup.class);
    target.mTvAnamnesis = Utils.findRequiredViewAsType(source, R.id.tv_anamnesis, "field 'mTvAnamnesis'", YLTextViewGroup.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", YLTextViewGroup.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", YLTextViewGroup.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.mTvAxisX = Utils.findRequiredViewAsType(source, R.id.tv_axis_x, "field 'mTvAxisX'", TextView.class);
    target.mTvAxisY = Utils.findRequiredViewAsType(source, R.id.tv_axis_y, "field 'mTvAxisY'", TextView.class);
    // The date view is found once and serves both as mTvDate and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onMTvDateClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    tvDateView = view;
    // The debouncing listener drops a second click posted before the first one is handled, so the
    // picker is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvDateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentPHRParentActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvAvoid = null;
    target.mTvInterests = null;
    target.mTvAnamnesis = null;
    target.mTvHeight = null;
    target.mTvWeight = null;
    target.mChart = null;
    target.mTvAxisX = null;
    target.mTvAxisY = null;
    target.mTvDate = null;

    // The listener is removed because it holds target, which would keep the activity reachable
    // through the view.
    tvDateView.setOnClickListener(null);
    tvDateView = null;

    super.unbind();
  }
}
