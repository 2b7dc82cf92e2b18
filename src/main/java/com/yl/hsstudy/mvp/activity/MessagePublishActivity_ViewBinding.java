/*
 * Attaches MessagePublishActivity's annotated fields to views found under a root view and wires
 * its two click handlers. The constructor looks up each required view and stores it in the
 * target's field. For the time row and the save button it also keeps the view so that unbind can
 * detach the listener later. unbind clears the fields and listeners; because target is nulled on
 * the first call, a second call throws IllegalStateException.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.ClearEditView;
import com.yl.hsstudy.widget.YLTextViewGroup;

public class MessagePublishActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessagePublishActivity target;

  /**
   * Holds the time-row view only so that unbind can remove its click listener.
   */
  private View view2131298372;

  /**
   * Holds the save-button view only so that unbind can remove its click listener.
   */
  private View view2131296483;

  @UiThread
  public MessagePublishActivity_ViewBinding(MessagePublishActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagePublishActivity_ViewBinding(final MessagePublishActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ytv_time, "field 'mYTvTime' and method 'onClickSelectReceiver'");
    target.mYTvTime = Utils.castView(view, R.id.ytv_time, "field 'mYTvTime'", YLTextViewGroup.class);
    view2131298372 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectReceiver();
      }
    });
    target.evgLeaveFor = Utils.findRequiredViewAsType(source, R.id.evg_leaveFor, "field 'evgLeaveFor'", ClearEditView.class);
    target.mReceiverView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mReceiverView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_saveBtn, "field 'mBtnCommit' and method 'onCommitBtnClick'");
    target.mBtnCommit = Utils.castView(view, R.id.bt_saveBtn, "field 'mBtnCommit'", Button.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessagePublishActivity target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYTvTime = null;
    target.evgLeaveFor = null;
    target.mReceiverView = null;
    target.mBtnCommit = null;

    view2131298372.setOnClickListener(null);
    view2131298372 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;

    super.unbind();
  }
}
