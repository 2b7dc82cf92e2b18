/*
 * Binds SelectStaffActivity's mLlRoot container to the ll_root view and clears it again in unbind.
 * The base binding handles inherited fields.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class SelectStaffActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectStaffActivity target;

  @UiThread
  public SelectStaffActivity_ViewBinding(SelectStaffActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStaffActivity_ViewBinding(SelectStaffActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectStaffActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;

    super.unbind();
  }
}
