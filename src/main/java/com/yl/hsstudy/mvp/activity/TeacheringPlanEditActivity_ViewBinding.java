/*
 * Binds TeacheringPlanEditActivity's title, type, content and image-grid views by id and routes
 * type-field clicks to onMTvTypeClicked. unbind clears those fields and the listener. Call it
 * once, since a second call throws.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.ClearEditView;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;

public class TeacheringPlanEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeacheringPlanEditActivity target;

  private View tvTypeView;

  @UiThread
  public TeacheringPlanEditActivity_ViewBinding(TeacheringPlanEditActivity target) {
    // With no explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacheringPlanEditActivity_ViewBinding(final TeacheringPlanEditActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", YLEditTextGroup.class);
    View view;
    // tv_type is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onMTvTypeClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", YLTextViewGroup.class);
    tvTypeView = view;
    // Repeat clicks are dropped until the main thread runs again, so one burst of taps makes one
    // type request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvTypeClicked();
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", ClearEditView.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacheringPlanEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mEtTitle = null;
    target.mTvType = null;
    target.mEtContent = null;
    target.mRvImage = null;

    // Removing the listener stops the view from keeping the activity reachable.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;

    super.unbind();
  }
}
