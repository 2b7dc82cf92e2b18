/*
 * Looks up the container and the empty view by id in the given root and assigns them to
 * TeacherEvaluateDetailActivity's fields; both lookups are required and throw if an id is missing
 * or has another type. unbind clears both fields once and fails if called again.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.EmptyView;

public class TeacherEvaluateDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeacherEvaluateDetailActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public TeacherEvaluateDetailActivity_ViewBinding(TeacherEvaluateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherEvaluateDetailActivity_ViewBinding(TeacherEvaluateDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLLContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLLContainer'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    TeacherEvaluateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLContainer = null;
    target.mEmptyView = null;

    super.unbind();
  }
}
