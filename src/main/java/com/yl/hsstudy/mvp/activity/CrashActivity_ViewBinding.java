/*
 * Binds CrashActivity's details text view and sends debounced taps on the restart button to
 * onBtnRestartClicked. The restart view is held only so unbind() can detach its listener. unbind()
 * nulls the text view field, removes that listener and then runs the base cleanup, and it throws
 * if the bindings were already cleared.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class CrashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CrashActivity target;

  private View restartView;

  public CrashActivity_ViewBinding(CrashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CrashActivity_ViewBinding(final CrashActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_restart, "method 'onBtnRestartClicked'");
    restartView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onBtnRestartClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRestartClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CrashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetails = null;

    restartView.setOnClickListener(null);
    restartView = null;

    super.unbind();
  }
}
