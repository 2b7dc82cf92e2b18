/*
 * Connects SelectCityListActivity's four annotated fields and its search-icon click to views in
 * the layout, and undoes both in unbind. The base class binding handles whatever BaseActivity
 * binds.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allenliu.sidebar.SideBar;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class SelectCityListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectCityListActivity target;

  private View ivSearch;

  @UiThread
  public SelectCityListActivity_ViewBinding(SelectCityListActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityListActivity_ViewBinding(final SelectCityListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mSideBar'", SideBar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The view is kept in ivSearch so that unbind can remove its listener. The debouncing listener
    // forwards the tap to onSearchClicked.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchClicked'");
    ivSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCityListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mEtSearch = null;

    ivSearch.setOnClickListener(null);
    ivSearch = null;

    super.unbind();
  }
}
