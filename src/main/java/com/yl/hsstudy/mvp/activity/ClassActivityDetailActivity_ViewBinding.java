/*
 * Attaches ClassActivityDetailActivity to its views. The constructor finds seven display views by
 * id and assigns them to the activity's fields, and binds the sign-up button both as a field and
 * as a debounced trigger for signUpActivity. unbind clears all eight fields and the button
 * listener, and may run only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class ClassActivityDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClassActivityDetailActivity target;

  private View btSignUpView;

  @UiThread
  public ClassActivityDetailActivity_ViewBinding(ClassActivityDetailActivity target) {
    // Searches from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivityDetailActivity_ViewBinding(final ClassActivityDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: a missing id or wrong view type fails here, with the quoted field
    // name in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    // Found once as a View so the same instance can be cast for mBtSignUp and kept in btSignUpView
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.bt_sign_up, "field 'mBtSignUp' and method 'signUpActivity'");
    target.mBtSignUp = Utils.castView(view, R.id.bt_sign_up, "field 'mBtSignUp'", Button.class);
    btSignUpView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // signUpActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivityDetailActivity target = this.target;
    // target is nulled first, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPeopleNum = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvAddress = null;
    target.mTvContent = null;
    target.mIvHead = null;
    target.mBtSignUp = null;

    // The listener is detached before the reference is dropped, so the button no longer points at
    // the activity.
    btSignUpView.setOnClickListener(null);
    btSignUpView = null;

    super.unbind();
  }
}
