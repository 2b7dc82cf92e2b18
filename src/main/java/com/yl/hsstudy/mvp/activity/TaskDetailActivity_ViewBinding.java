/*
 * Connects TaskDetailActivity to its layout: each view field is looked up by id in the given root
 * and cast to its declared type, and the add icon and the write-comment text get debounced click
 * listeners that call add and writeComment. Required lookups throw when an id is missing or the
 * view has another type, so the layout and the fields must change together. unbind reverses all of
 * this once, and the binding cannot be used after that.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.video.SampleCoverVideo;

public class TaskDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskDetailActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View ivAddView;
  private View tvWriteCommentView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive, "field 'mRlReceive'", RelativeLayout.class);
    View view;
    // The add icon needs both a field and a click handler, so it is found as a plain View first
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'add'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mSampleCoverVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'mSampleCoverVideo'", SampleCoverVideo.class);
    target.mTvReceiversNum = Utils.findRequiredViewAsType(source, R.id.tv_receivers_num, "field 'mTvReceiversNum'", TextView.class);
    target.mRvReceiver = Utils.findRequiredViewAsType(source, R.id.rv_receiver, "field 'mRvReceiver'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "method 'writeComment'");
    tvWriteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeComment();
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mRlReceive = null;
    target.mIvAdd = null;
    target.mRvImage = null;
    target.mSampleCoverVideo = null;
    target.mTvReceiversNum = null;
    target.mRvReceiver = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvWriteCommentView.setOnClickListener(null);
    tvWriteCommentView = null;

    super.unbind();
  }
}
