/*
 * Assigns LeaveDetailsActivity's view fields from views looked up by id in a root view, and routes
 * clicks on the cancel, resubmit, agree and disagree views to the matching activity methods
 * through debouncing listeners. Each required lookup fails with the quoted field or method
 * description when its id is missing or the view has the wrong type. unbind nulls every field and
 * removes all four listeners, and each binding can be unbound only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.YLTextViewGroup;

public class LeaveDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LeaveDetailsActivity target;

  /**
   * The four clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View tvCancelView;

  private View tvAfreshView;

  /**
   * Agree and disagree have no field in the activity, so these references are the only way unbind
   * can reach them.
   */
  private View tvAgreeView;

  private View tvDisagreeView;

  public LeaveDetailsActivity_ViewBinding(LeaveDetailsActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveDetailsActivity_ViewBinding(final LeaveDetailsActivity target, View source) {
    // The base binding handles the views declared by the base activity before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", YLTextViewGroup.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", YLTextViewGroup.class);
    target.mTvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leaveType, "field 'mTvLeaveType'", YLTextViewGroup.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", YLTextViewGroup.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", YLTextViewGroup.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", TextView.class);
    target.mLlHandle = Utils.findRequiredViewAsType(source, R.id.ll_handle, "field 'mLlHandle'", LinearLayout.class);
    // A single lookup serves both the field cast and the listener, so the field and the click
    // target are always the same view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onTvCancelClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // The anonymous listener captures target, which is why unbind must detach it to drop that
    // reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_afresh, "field 'mTvAfresh' and method 'onTvAfreshClicked'");
    target.mTvAfresh = Utils.castView(view, R.id.tv_afresh, "field 'mTvAfresh'", TextView.class);
    tvAfreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAfreshClicked();
      }
    });
    target.mRvApprover = Utils.findRequiredViewAsType(source, R.id.rv_approver, "field 'mRvApprover'", RecyclerView.class);
    target.mRvCopyPeople = Utils.findRequiredViewAsType(source, R.id.rv_copyPeople, "field 'mRvCopyPeople'", RecyclerView.class);
    target.mLLImageLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'mLLImageLoad'", LinearLayout.class);
    target.mLLCopy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'mLLCopy'", LinearLayout.class);
    target.mLLApprover = Utils.findRequiredViewAsType(source, R.id.ll_approver, "field 'mLLApprover'", LinearLayout.class);
    // This view is only a click target; its description names a method and no field.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onTvAgreeClicked'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAgreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onTvDisagreeClicked'");
    tvDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDisagreeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above instead of touching
    // nulled fields.
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvStatus = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvLeaveType = null;
    target.mTvDuration = null;
    target.mTvReason = null;
    target.mRvImage = null;
    target.mLine = null;
    target.mLlHandle = null;
    target.mTvCancel = null;
    target.mTvAfresh = null;
    target.mRvApprover = null;
    target.mRvCopyPeople = null;
    target.mLLImageLoad = null;
    target.mLLCopy = null;
    target.mLLApprover = null;

    // Each listener holds target, so removing them lets the activity be released even if the views
    // outlive it.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAfreshView.setOnClickListener(null);
    tvAfreshView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvDisagreeView.setOnClickListener(null);
    tvDisagreeView = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
