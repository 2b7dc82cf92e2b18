/*
 * Binds SignStatisticsMonthlyActivity's head image, name, time label and expandable list to its
 * fields, and routes four clickable views to two methods. tv_time and iv_arrow both call
 * onTvTimeClicked, while tv_back and iv_back both call onTvBackClicked. Every lookup is required,
 * so a missing id or a wrong view type throws in the constructor. Each clickable view is kept in a
 * field so that unbind can remove its listener; unbind nulls the fields, then runs the base
 * unbind, and throws if it is called a second time.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.MyExpandableListView;

public class SignStatisticsMonthlyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignStatisticsMonthlyActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View timeClickView;
  private View arrowClickView;
  private View tvBackClickView;
  private View ivBackClickView;

  public SignStatisticsMonthlyActivity_ViewBinding(SignStatisticsMonthlyActivity activity) {
    // The window's decor view is the root from which every id is looked up.
    this(activity, activity.getWindow().getDecorView());
  }

  public SignStatisticsMonthlyActivity_ViewBinding(SignStatisticsMonthlyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_time is both a field and a click target, so it is found once as a View and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onTvTimeClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTimeClicked();
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", MyExpandableListView.class);
    // The arrow has no field and shares onTvTimeClicked with the time label, so tapping either one
    // does the same thing.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onTvTimeClicked'");
    arrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTimeClicked();
      }
    });
    // The two back views have no fields; each is bound only to onTvBackClicked.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onTvBackClicked'");
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onTvBackClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignStatisticsMonthlyActivity target = this.target;
    // Fails on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.mListView = null;

    // Listeners are removed before the references are dropped, so none of the views calls into the
    // activity after unbind.
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    arrowClickView.setOnClickListener(null);
    arrowClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;

    super.unbind();
  }
}
