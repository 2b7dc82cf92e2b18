/*
 * Binds BaseStatisticalFragment's two counters, its date label and its root frame by id, on top of
 * the list bindings set up by the superclass. unbind nulls them before the superclass clears its
 * own bindings. A missing id makes the constructor throw, and calling unbind twice throws.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseListFragment_ViewBinding;

public class BaseStatisticalFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private BaseStatisticalFragment target;

  @UiThread
  public BaseStatisticalFragment_ViewBinding(BaseStatisticalFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_totalNumber, "field 'mTotalNumber'", TextView.class);
    target.mActuallyNumber = Utils.findRequiredViewAsType(source, R.id.tv_actuallyNumber, "field 'mActuallyNumber'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseStatisticalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // touching the views again.
    this.target = null;

    target.mTotalNumber = null;
    target.mActuallyNumber = null;
    target.mTvDate = null;
    target.mRootView = null;

    super.unbind();
  }
}
