/*
 * Binds the two password inputs of ResetPassWordActivity and sends submit-button clicks to
 * onBtnSubmitClicked. Only the method is bound for the button, so the activity holds no button
 * field. The view is kept here only so unbind can detach its listener.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.InputView;

public class ResetPassWordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResetPassWordActivity target;

  private View submitView;

  public ResetPassWordActivity_ViewBinding(ResetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the quoted description if an id is missing from the layout under
   * source.
   */
  public ResetPassWordActivity_ViewBinding(final ResetPassWordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", InputView.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", InputView.class);
    View view;
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onBtnSubmitClicked'");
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
    ResetPassWordActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewPassword = null;
    target.mEtConfirmPassword = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
