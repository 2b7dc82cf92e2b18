/*
 * Butterknife view binding for the detail-with-comment activity: after the base binding runs, it
 * fills the activity's view fields from the view tree, and unbind clears them so the views are no
 * longer referenced.
 */
package com.yl.hsstudy.base.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;

public class BaseDetailWithCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseDetailWithCommentActivity target;

  public BaseDetailWithCommentActivity_ViewBinding(BaseDetailWithCommentActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BaseDetailWithCommentActivity_ViewBinding(BaseDetailWithCommentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is missing or the view is of another type.
    target.mLlUser = Utils.findRequiredViewAsType(source, R.id.ll_top_user, "field 'mLlUser'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_top_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_top_author, "field 'mTvAuthor'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseDetailWithCommentActivity target = this.target;
    // A second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlUser = null;
    target.mIvAvatar = null;
    target.mTvAuthor = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
