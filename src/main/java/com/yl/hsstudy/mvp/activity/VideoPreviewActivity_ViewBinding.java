/*
 * Binds VideoPreviewActivity's video view, play icon and loading indicator by id through
 * ButterKnife helpers, failing if any is missing. The play icon gets a debounced listener that
 * calls onIvPlayClicked. unbind nulls the three fields, detaches that listener, runs the base
 * unbind and throws if called twice.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.loading.AVLoadingIndicatorView;

public class VideoPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoPreviewActivity target;

  /**
   * The play icon is held only so unbind can remove its listener.
   */
  private View viewPlay;

  public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", VideoView.class);
    View view;
    // The play icon is both the mIvPlay field and the click target that calls onIvPlayClicked.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onIvPlayClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPlayClicked();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    VideoPreviewActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mIvPlay = null;
    target.mProgress = null;

    viewPlay.setOnClickListener(null);
    viewPlay = null;

    super.unbind();
  }
}
