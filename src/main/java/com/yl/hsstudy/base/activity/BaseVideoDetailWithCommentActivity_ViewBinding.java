/*
 * Binds views for BaseVideoDetailWithCommentActivity. The constructor lets the parent binding fill
 * its fields first, then sets mGeneralVideo from base_video. unbind clears that field before
 * handing on to the parent's unbind.
 */
package com.yl.hsstudy.base.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.yl.gvideoplayer.GeneralVideo;
import com.yl.hsstudy.R;

public class BaseVideoDetailWithCommentActivity_ViewBinding extends BaseDetailWithCommentActivity_ViewBinding {
  private BaseVideoDetailWithCommentActivity target;

  @UiThread
  public BaseVideoDetailWithCommentActivity_ViewBinding(BaseVideoDetailWithCommentActivity target) {
    // The one-argument form searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseVideoDetailWithCommentActivity_ViewBinding(BaseVideoDetailWithCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws when base_video is missing or of another type, naming the field in the message.
    target.mGeneralVideo = Utils.findRequiredViewAsType(source, R.id.base_video, "field 'mGeneralVideo'", GeneralVideo.class);
  }

  @Override
  public void unbind() {
    BaseVideoDetailWithCommentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGeneralVideo = null;

    super.unbind();
  }
}
