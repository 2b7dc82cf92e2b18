/*
 * Extends the base binding for list screens by also binding the RecyclerView and the
 * SmartRefreshLayout. Both are required lookups, so a layout without the rv or refresh id fails at
 * bind time.
 */
package com.yl.hsstudy.base.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.R;

public class BaseCleanListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseCleanListActivity target;

  public BaseCleanListActivity_ViewBinding(BaseCleanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseCleanListActivity_ViewBinding(BaseCleanListActivity target, View source) {
    super(target, source);

    // Kept in a field of its own because the parent's target is private and is cleared by
    // super.unbind.
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseCleanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Called last, so the parent clears its three fields and its own target after this class's
    // fields.
    super.unbind();
  }
}
