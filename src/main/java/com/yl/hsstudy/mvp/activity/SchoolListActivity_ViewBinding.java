/*
 * Connects SchoolListActivity's search and city views to its fields and routes taps on three views
 * to its handlers: the search label enters search mode, the city label opens city selection, and
 * the search icon runs the search. The clickable views are kept so unbind can detach their
 * listeners again.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseCleanListActivity_ViewBinding;

public class SchoolListActivity_ViewBinding extends BaseCleanListActivity_ViewBinding {
  private SchoolListActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View tvSearchClickView;

  private View tvCityClickView;

  private View ivSearchClickView;

  public SchoolListActivity_ViewBinding(SchoolListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolListActivity_ViewBinding(final SchoolListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
    View view;
    // The search label is both bound to a field and wired to a handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onTvSearchClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so rapid
    // taps start the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSearchClicked();
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onCityClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    tvCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClicked();
      }
    });
    // The search icon has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onIVSearchClicked'");
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIVSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolListActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHistory = null;
    target.tvSearch = null;
    target.mEtSearch = null;
    target.tvHistory = null;
    target.mTvCity = null;

    // The listeners are removed so these views no longer call into the released activity.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;

    super.unbind();
  }
}
