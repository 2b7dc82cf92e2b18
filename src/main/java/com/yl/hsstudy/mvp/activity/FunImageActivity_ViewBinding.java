/*
 * Binds FunImageActivity's counter, pager and caption views from the layout and nulls them on
 * unbind.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class FunImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FunImageActivity target;

  public FunImageActivity_ViewBinding(FunImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FunImageActivity_ViewBinding(FunImageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    // The pager is bound from R.id.vp, and a missing id or non-ViewPager view throws here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FunImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding works only once; a second call throws because target has already been nulled.
    this.target = null;

    target.mTvIndex = null;
    target.mViewPager = null;
    target.mTvTitle = null;

    super.unbind();
  }
}
