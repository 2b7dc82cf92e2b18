/*
 * Binds AskLeaveActivity's widgets by resource ID into its fields and wires the start-time,
 * end-time and save views to the matching click handlers through ButterKnife's debouncing
 * listeners; unbind undoes both and may run only once.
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

public class AskLeaveActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AskLeaveActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewStartTime;
  private View viewEndTime;
  private View viewSaveBtn;

  public AskLeaveActivity_ViewBinding(AskLeaveActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public AskLeaveActivity_ViewBinding(final AskLeaveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string goes into the exception ButterKnife throws when the ID is missing
    // from the layout.
    view = Utils.findRequiredView(source,
            R.id.tvg_startTime,
            "field 'mTvgStartTime' and method 'onTvgStartTimeClicked'");
    // castView checks that the found view is a YLTextViewGroup before it is stored.
    target.mTvgStartTime = Utils.castView(view,
            R.id.tvg_startTime, "field 'mTvgStartTime'", YLTextViewGroup.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvgStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source,
            R.id.tvg_endTime,
            "field 'mTvgEndTime' and method 'onTvgEndTimeClicked'");
    target.mTvgEndTime = Utils.castView(view,
            R.id.tvg_endTime, "field 'mTvgEndTime'", YLTextViewGroup.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvgEndTimeClicked();
      }
    });
    target.mEvgLeaveFor = Utils.findRequiredViewAsType(source,
            R.id.evg_leaveFor, "field 'mEvgLeaveFor'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source,
            R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    // The save button is only clicked, so it gets a listener but no field.
    view = Utils.findRequiredView(source,
            R.id.bt_saveBtn, "method 'onBtSaveBtnClicked'");
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtSaveBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AskLeaveActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvgStartTime = null;
    target.mTvgEndTime = null;
    target.mEvgLeaveFor = null;
    target.mRvImage = null;

    // Removing the listeners drops their references to the activity.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
