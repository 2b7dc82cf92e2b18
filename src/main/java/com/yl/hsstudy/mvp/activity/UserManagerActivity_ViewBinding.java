/*
 * Binds UserManagerActivity's avatar view and two text rows by id through ButterKnife helpers. The
 * avatar also gets a debounced click listener that calls onUserFaceAddClicked; the rows' clicks
 * are set by the activity itself in initView. unbind nulls the three fields, detaches the avatar
 * listener, runs the base unbind and throws if called twice.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.YLTextViewGroup;

public class UserManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserManagerActivity target;

  /**
   * The avatar view is held only so unbind can remove its listener.
   */
  private View viewUserIcon;

  public UserManagerActivity_ViewBinding(UserManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserManagerActivity_ViewBinding(final UserManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The avatar is both the mUserFace field and the click target for picking a new face.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'mUserFace' and method 'onUserFaceAddClicked'");
    target.mUserFace = Utils.castView(view, R.id.iv_user_icon, "field 'mUserFace'", HeadImageView.class);
    viewUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserFaceAddClicked();
      }
    });
    // The rows are bound as fields only; the activity registers itself as their click listener.
    target.mYEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mYEtNickName'", YLTextViewGroup.class);
    target.mYEtAutograph = Utils.findRequiredViewAsType(source, R.id.et_autograph, "field 'mYEtAutograph'", YLTextViewGroup.class);
  }

  @Override
  public void unbind() {
    UserManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserFace = null;
    target.mYEtNickName = null;
    target.mYEtAutograph = null;

    viewUserIcon.setOnClickListener(null);
    viewUserIcon = null;

    super.unbind();
  }
}
