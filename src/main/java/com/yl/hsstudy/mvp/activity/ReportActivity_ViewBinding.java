/*
 * Ties ReportActivity's reason list, text field and submit button to their layout ids. Submit
 * clicks go to onBtnSubmitClicked through a debouncing listener. The submit view is kept so unbind
 * can remove its listener before clearing the activity's fields; a second unbind throws
 * IllegalStateException.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class ReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReportActivity target;

  private View submitView;

  /**
   * Binds against the activity's decor view, so the content view must already be set or the
   * required lookups fail.
   */
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvReportReason = Utils.findRequiredViewAsType(source, R.id.rv_report_reason, "field 'mRvReportReason'", RecyclerView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    View view;
    // One lookup serves both the Button field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onBtnSubmitClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvReportReason = null;
    target.mEtReason = null;
    target.mBtnSubmit = null;

    // The listener is detached before the reference is dropped, so the button no longer holds the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
