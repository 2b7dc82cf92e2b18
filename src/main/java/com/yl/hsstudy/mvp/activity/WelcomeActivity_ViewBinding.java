/*
 * Binds the splash video view to WelcomeActivity.welcomePlayer after the base class's bindings.
 * unbind clears that field and then the base bindings, and throws if it is called twice.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.yl.gvideoplayer.WelcomePlayer;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if video_view is missing from the layout or is not a WelcomePlayer.
    target.welcomePlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'welcomePlayer'", WelcomePlayer.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // Blocks a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomePlayer = null;

    super.unbind();
  }
}
