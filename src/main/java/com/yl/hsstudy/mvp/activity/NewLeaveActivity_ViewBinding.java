/*
 * Binds NewLeaveActivity's layout views into its fields and wires their clicks to the activity's
 * handler methods. Each lookup requires its view id to exist and fails with the given field
 * description otherwise. The leave-type, start-time, end-time and save views get debounced
 * listeners and are kept in fields so unbind can detach them. unbind nulls the activity's fields
 * and can run only once; a second call throws.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.YLTextViewGroup;

public class NewLeaveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewLeaveActivity target;

  private View viewTvgLeaveType;

  private View viewTvgStartTime;

  private View viewTvgEndTime;

  private View viewBtSaveBtn;

  public NewLeaveActivity_ViewBinding(NewLeaveActivity target) {
    // Uses the window's decor view as the root to search when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public NewLeaveActivity_ViewBinding(final NewLeaveActivity target, View source) {
    // The base binding handles the views shared through BaseActivity before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tvg_leaveType, "field 'mTvgLeaveType' and method 'onTvgLeaveTypeClicked'");
    target.mTvgLeaveType = Utils.castView(view, R.id.tvg_leaveType, "field 'mTvgLeaveType'", YLTextViewGroup.class);
    viewTvgLeaveType = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive right after one has been
    // handled, so a double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvgLeaveTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvg_startTime, "field 'mTvgStartTime' and method 'onTvgStartTimeClicked'");
    target.mTvgStartTime = Utils.castView(view, R.id.tvg_startTime, "field 'mTvgStartTime'", YLTextViewGroup.class);
    viewTvgStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvgStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvg_endTime, "field 'mTvgEndTime' and method 'onTvgEndTimeClicked'");
    target.mTvgEndTime = Utils.castView(view, R.id.tvg_endTime, "field 'mTvgEndTime'", YLTextViewGroup.class);
    viewTvgEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvgEndTimeClicked();
      }
    });
    target.mEvgLeaveFor = Utils.findRequiredViewAsType(source, R.id.evg_leaveFor, "field 'mEvgLeaveFor'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mRvApprover = Utils.findRequiredViewAsType(source, R.id.rv_approver, "field 'mRvApprover'", RecyclerView.class);
    target.mRvCopyPeople = Utils.findRequiredViewAsType(source, R.id.rv_copyPeople, "field 'mRvCopyPeople'", RecyclerView.class);
    // The save button is bound only for its click; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.bt_saveBtn, "method 'onBtSaveBtnClicked'");
    viewBtSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtSaveBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewLeaveActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvgLeaveType = null;
    target.mTvgStartTime = null;
    target.mTvgEndTime = null;
    target.mEvgLeaveFor = null;
    target.mRvImage = null;
    target.mRvApprover = null;
    target.mRvCopyPeople = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    viewTvgLeaveType.setOnClickListener(null);
    viewTvgLeaveType = null;
    viewTvgStartTime.setOnClickListener(null);
    viewTvgStartTime = null;
    viewTvgEndTime.setOnClickListener(null);
    viewTvgEndTime = null;
    viewBtSaveBtn.setOnClickListener(null);
    viewBtSaveBtn = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
