/*
 * Binds RecommendFragment's refreshLayout, mRecyclerView and constraintLayout from the ids
 * refresh, rv and constraintLayout after the base binding runs. unbind clears them before calling
 * the base unbind. Each lookup is required, so a layout missing any of these ids fails when
 * binding.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseStaggeredGridFragment_ViewBinding;

public class RecommendFragment_ViewBinding extends BaseStaggeredGridFragment_ViewBinding {
  private RecommendFragment target;

  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second call finds target already null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.constraintLayout = null;

    // The base unbind runs after this class's fields are cleared.
    super.unbind();
  }
}
