/*
 * Binds StuStatisticalActivity's total and actual count texts, date label and root layout from a
 * source view. It makes the date label open the picker through onDayClick with a debounced
 * listener. The one-argument constructor uses the window's decor view, and the superclass binds
 * the base list fields. unbind clears the fields and the listener and throws if called a second
 * time.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseListActivity_ViewBinding;

public class StuStatisticalActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private StuStatisticalActivity target;

  private View tvDateView;

  public StuStatisticalActivity_ViewBinding(StuStatisticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StuStatisticalActivity_ViewBinding(final StuStatisticalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_totalNumber, "field 'mTotalNumber'", TextView.class);
    target.mActuallyNumber = Utils.findRequiredViewAsType(source, R.id.tv_actuallyNumber, "field 'mActuallyNumber'", TextView.class);
    View view;
    // tv_date is both a field and a click target, so the view is also kept in tvDateView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onDayClick'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick();
      }
    });
    // mRootView is the container the date picker is embedded in.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StuStatisticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalNumber = null;
    target.mActuallyNumber = null;
    target.mTvDate = null;
    target.mRootView = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;

    super.unbind();
  }
}
