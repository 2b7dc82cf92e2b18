/*
 * Binds five views of SwitchSchoolFragment on top of the base clean-list binding. Clicks on
 * tv_search and iv_search are routed to onTvSearchClicked and onIVSearchClicked through debouncing
 * listeners. Each required lookup throws if the view is missing, naming the field or method in its
 * message. unbind nulls the fields, detaches both listeners and then unbinds the base, and it
 * throws if called twice.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseCleanListFragment_ViewBinding;
import com.yl.hsstudy.widget.ToolbarLayout;

public class SwitchSchoolFragment_ViewBinding extends BaseCleanListFragment_ViewBinding {
  private SwitchSchoolFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvSearchView;

  private View ivSearchView;

  public SwitchSchoolFragment_ViewBinding(final SwitchSchoolFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'mToolbarLayout'", ToolbarLayout.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
    // tv_search is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onTvSearchClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSearchClicked();
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    // iv_search has no field on the fragment, only a click handler.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onIVSearchClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIVSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken because the field is cleared before the fragment's views are released.
    SwitchSchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarLayout = null;
    target.mRvHistory = null;
    target.tvSearch = null;
    target.mEtSearch = null;
    target.tvHistory = null;

    // Removing the listeners drops their references to the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
