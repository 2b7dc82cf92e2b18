/*
 * Binds TeachingPlanDetailActivity's text views, container and empty placeholder by id and routes
 * placeholder clicks to onEmptyViewClicked. unbind clears every bound field and the listener. It
 * must run at most once, because a second call throws.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class TeachingPlanDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeachingPlanDetailActivity target;

  private View llEmptyView;

  @UiThread
  public TeachingPlanDetailActivity_ViewBinding(TeachingPlanDetailActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingPlanDetailActivity_ViewBinding(final TeachingPlanDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view is not of the given
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // ll_empty is both the mLlEmpty field and the retry click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty' and method 'onEmptyViewClicked'");
    target.mLlEmpty = Utils.castView(view, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    llEmptyView = view;
    // Repeat taps are dropped until the main thread runs again, which keeps a burst of taps from
    // sending several retry requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeachingPlanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvPlan = null;
    target.tvCreate = null;
    target.tvContent = null;
    target.container = null;
    target.tvTime = null;
    target.mLlEmpty = null;

    // Removing the listener lets the activity be released once it is destroyed.
    llEmptyView.setOnClickListener(null);
    llEmptyView = null;

    super.unbind();
  }
}
