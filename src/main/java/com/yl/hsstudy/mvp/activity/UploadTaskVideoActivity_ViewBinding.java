/*
 * Binds UploadTaskVideoActivity's view fields to layout views by id and routes taps on the release
 * button and the play icon to onBtnReleaseClicked and onIvPlayClicked. A missing id makes
 * construction throw, with the field name in the message. unbind clears every field and both
 * listeners, and it throws if called again.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class UploadTaskVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null once unbind has run; this is used to reject a second unbind.
   */
  private UploadTaskVideoActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View btnReleaseView;
  private View playView;

  public UploadTaskVideoActivity_ViewBinding(UploadTaskVideoActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UploadTaskVideoActivity_ViewBinding(final UploadTaskVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIvThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'mIvThumbnail'", ImageView.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    // The mention icon is bound even though the activity keeps its row hidden.
    target.mIvAt = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'mIvAt'", ImageView.class);
    target.mEtStuName = Utils.findRequiredViewAsType(source, R.id.et_stu_name, "field 'mEtStuName'", EditText.class);
    target.mLlAt = Utils.findRequiredViewAsType(source, R.id.ll_at, "field 'mLlAt'", LinearLayout.class);
    target.mRvReleaseType = Utils.findRequiredViewAsType(source, R.id.rv_release_type, "field 'mRvReleaseType'", RecyclerView.class);
    View view;
    // The release button is looked up once, cast into the field, and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'mBtnRelease' and method 'onBtnReleaseClicked'");
    target.mBtnRelease = Utils.castView(view, R.id.btn_release, "field 'mBtnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReleaseClicked();
      }
    });
    target.mTvAllow = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvAllow'", TextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'mSwitchButton'", SwitchButton.class);
    // The play icon is not stored in the activity; its only job is to open the preview.
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onIvPlayClicked'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPlayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadTaskVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvThumbnail = null;
    target.mEtDesc = null;
    target.mIvAt = null;
    target.mEtStuName = null;
    target.mLlAt = null;
    target.mRvReleaseType = null;
    target.mBtnRelease = null;
    target.mTvAllow = null;
    target.mSwitchButton = null;

    // Detaching the listeners drops the views' references to the activity through the click
    // handlers.
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    playView.setOnClickListener(null);
    playView = null;

    super.unbind();
  }
}
