/*
 * Finds the base activity's toolbar, root frame and back-button views in a source view, assigns
 * them to the activity's fields, and nulls them again on unbind. All three are optional lookups,
 * so a layout without one of these ids leaves that field null instead of failing.
 */
package com.yl.hsstudy.base.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.widget.ToolbarLayout;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mToolbarLayout = Utils.findOptionalViewAsType(source, R.id.base_toolbar, "field 'mToolbarLayout'", ToolbarLayout.class);
    target.rootView = Utils.findOptionalViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.mIvBack = Utils.findOptionalViewAsType(source, R.id.base_iv_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarLayout = null;
    target.rootView = null;
    target.mIvBack = null;
  }
}
