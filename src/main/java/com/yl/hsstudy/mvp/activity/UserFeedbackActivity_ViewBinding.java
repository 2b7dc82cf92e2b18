/*
 * Binds UserFeedbackActivity's content and phone inputs by id through ButterKnife helpers, failing
 * if either view is missing. unbind nulls both fields, runs the base unbind and throws if called
 * twice.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.ClearEditView;
import com.yl.hsstudy.widget.ClearEditViewSingle;

public class UserFeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserFeedbackActivity target;

  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
    // Uses the decor view as the root so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // The content and phone fields are custom clear-edit widgets, and the type check is against
    // those classes.
    target.mClearEditContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mClearEditContent'", ClearEditView.class);
    target.mClearEditPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mClearEditPhone'", ClearEditViewSingle.class);
  }

  @Override
  public void unbind() {
    UserFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClearEditContent = null;
    target.mClearEditPhone = null;

    super.unbind();
  }
}
