/*
 * Binds the about screen's version text onto AboutActivity and clears it again. The constructors
 * look the view up in the activity's decor view or in a given root, and unbind drops the reference
 * before handing off to the base binding.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

/**
 * 关于我们
 */

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;

    super.unbind();
  }
}
