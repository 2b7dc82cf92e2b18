/*
 * Wires NoticeCompileActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's field. It also attaches debouncing click listeners that
 * call onMTvBirthdayClicked for the time row and onViewClicked for the save button. The two
 * clickable views are kept in fields so unbind can detach their listeners. unbind clears the
 * activity's fields and listeners once, then lets the base binding release its own.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.ClearEditView;
import com.yl.hsstudy.widget.YLTextViewGroup;

public class NoticeCompileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticeCompileActivity target;

  private View ytvTimeView;

  private View btSaveBtnView;

  @UiThread
  public NoticeCompileActivity_ViewBinding(NoticeCompileActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeCompileActivity_ViewBinding(final NoticeCompileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ytv_time, "field 'mYTvTime' and method 'onMTvBirthdayClicked'");
    target.mYTvTime = Utils.castView(view, R.id.ytv_time, "field 'mYTvTime'", YLTextViewGroup.class);
    ytvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvBirthdayClicked();
      }
    });
    target.evgLeaveFor = Utils.findRequiredViewAsType(source, R.id.evg_leaveFor, "field 'evgLeaveFor'", ClearEditView.class);
    view = Utils.findRequiredView(source, R.id.bt_saveBtn, "field 'btSaveBtn' and method 'onViewClicked'");
    target.btSaveBtn = Utils.castView(view, R.id.bt_saveBtn, "field 'btSaveBtn'", Button.class);
    btSaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeCompileActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYTvTime = null;
    target.evgLeaveFor = null;
    target.btSaveBtn = null;

    ytvTimeView.setOnClickListener(null);
    ytvTimeView = null;
    btSaveBtnView.setOnClickListener(null);
    btSaveBtnView = null;

    super.unbind();
  }
}
