/*
 * Connects UploadVideoActivity to its layout using ButterKnife helpers. The constructor looks up
 * each required id, which fails if the view is absent or of the wrong type, and assigns the
 * activity's view fields. It also attaches debounced click listeners that call onIvAtClicked,
 * onBtnReleaseClicked and onIvPlayClicked. The clickable views are kept in fields so unbind can
 * detach their listeners. unbind nulls the activity's fields, then the listeners, then runs the
 * base unbind; a second call throws.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class UploadVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadVideoActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View viewAt;

  private View viewRelease;

  private View viewPlay;

  public UploadVideoActivity_ViewBinding(UploadVideoActivity target) {
    // Uses the window's decor view as the root so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public UploadVideoActivity_ViewBinding(final UploadVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIvThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'mIvThumbnail'", ImageView.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    View view;
    // The @ icon is both a field and a click target; the description string is used in the lookup
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_at, "field 'mIvAt' and method 'onIvAtClicked'");
    target.mIvAt = Utils.castView(view, R.id.iv_at, "field 'mIvAt'", ImageView.class);
    viewAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAtClicked();
      }
    });
    target.mEtStuName = Utils.findRequiredViewAsType(source, R.id.et_stu_name, "field 'mEtStuName'", EditText.class);
    target.mLlAt = Utils.findRequiredViewAsType(source, R.id.ll_at, "field 'mLlAt'", LinearLayout.class);
    target.mRvReleaseType = Utils.findRequiredViewAsType(source, R.id.rv_release_type, "field 'mRvReleaseType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'mBtnRelease' and method 'onBtnReleaseClicked'");
    target.mBtnRelease = Utils.castView(view, R.id.btn_release, "field 'mBtnRelease'", Button.class);
    viewRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReleaseClicked();
      }
    });
    // The play icon only gets a click handler, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onIvPlayClicked'");
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPlayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadVideoActivity target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvThumbnail = null;
    target.mEtDesc = null;
    target.mIvAt = null;
    target.mEtStuName = null;
    target.mLlAt = null;
    target.mRvReleaseType = null;
    target.mBtnRelease = null;

    // Listeners are cleared so the detached views no longer hold the activity through the
    // anonymous classes.
    viewAt.setOnClickListener(null);
    viewAt = null;
    viewRelease.setOnClickListener(null);
    viewRelease = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;

    super.unbind();
  }
}
