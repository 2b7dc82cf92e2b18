/*
 * Connects BaseViewPagerFragment's tab layout and pager fields to views in the inflated layout,
 * and unbind sets both back to null.
 */
package com.yl.hsstudy.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;

public class BaseViewPagerFragment_ViewBinding implements Unbinder {
  private BaseViewPagerFragment target;

  @UiThread
  public BaseViewPagerFragment_ViewBinding(BaseViewPagerFragment target, View source) {
    this.target = target;

    // Optional: a layout without base_tab_layout leaves mTabLayout null instead of failing, and
    // setViewPagerData checks for that.
    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.base_tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The pager is required; without base_view_pager the bind throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.base_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseViewPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
