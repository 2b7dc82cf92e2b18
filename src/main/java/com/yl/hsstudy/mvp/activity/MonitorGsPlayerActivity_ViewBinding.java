/*
 * Finds MonitorGsPlayerActivity's video player and progress bar under a root view and stores them
 * in its fields. The one-argument constructor uses the window's decor view as that root. unbind
 * nulls both fields, and because target is cleared on the first call, a second call throws
 * IllegalStateException.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.yl.gvideoplayer.MonitorVideoPlayer;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class MonitorGsPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MonitorGsPlayerActivity target;

  @UiThread
  public MonitorGsPlayerActivity_ViewBinding(MonitorGsPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorGsPlayerActivity_ViewBinding(MonitorGsPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not of the given type, naming the
    // field in the message.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'mVideoPlayer'", MonitorVideoPlayer.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MonitorGsPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.mProgressBar = null;

    super.unbind();
  }
}
