/*
 * Connects VideoCommentFragment to its layout. The constructor lets the base binding bind the list
 * views first, then sets the head image and name fields and routes clicks on the comment view to
 * onComment. unbind undoes the same steps in reverse and may run only once.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseCleanListFragment_ViewBinding;

/**
 * Butter Knife binding. It fills mIvHead and mTvName and routes comment clicks to onComment.
 */
public class VideoCommentFragment_ViewBinding extends BaseCleanListFragment_ViewBinding {
  private VideoCommentFragment target;

  private View viewComment;

  @UiThread
  public VideoCommentFragment_ViewBinding(final VideoCommentFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.comment, "method 'onComment'");
    viewComment = view;
    // DebouncingOnClickListener ignores a second click arriving right after the first, so a double
    // tap calls onComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCommentFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;

    // Removing the listener drops the view's reference to the fragment.
    viewComment.setOnClickListener(null);
    viewComment = null;

    super.unbind();
  }
}
