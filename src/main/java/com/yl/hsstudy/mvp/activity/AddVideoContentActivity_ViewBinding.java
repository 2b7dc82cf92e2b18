/*
 * Binds the video-post layout to AddVideoContentActivity. The constructor finds each required view
 * by id, stores it in the activity's fields and attaches click listeners that call the activity's
 * handler methods; unbind undoes all of this. The four clickable views are kept here so that
 * unbind can remove their listeners. unbind can run only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class AddVideoContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddVideoContentActivity target;

  private View btnReleaseView;

  private View rlPositionView;

  private View ivPlayView;

  private View rlAllowShowView;

  public AddVideoContentActivity_ViewBinding(AddVideoContentActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AddVideoContentActivity_ViewBinding(final AddVideoContentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.mIvThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'mIvThumbnail'", ImageView.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'mBtnRelease' and method 'onBtnReleaseClicked'");
    target.mBtnRelease = Utils.castView(view, R.id.btn_release, "field 'mBtnRelease'", Button.class);
    btnReleaseView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which limits double releases from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReleaseClicked();
      }
    });
    target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvAllowShow = Utils.findRequiredViewAsType(source, R.id.tv_allow_show, "field 'mTvAllowShow'", TextView.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mSbShowPosition = Utils.findRequiredViewAsType(source, R.id.sb_show_position, "field 'mSbShowPosition'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_position, "field 'mRlPosition' and method 'onRlPositionClicked'");
    target.mRlPosition = view;
    rlPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlPositionClicked();
      }
    });
    // The play and visibility views get no field in the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onIvPlayClicked'");
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPlayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_allow_show, "method 'onAllowShowClicked'");
    rlAllowShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllowShowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddVideoContentActivity target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvThumbnail = null;
    target.mEtDesc = null;
    target.mEtTitle = null;
    target.mBtnRelease = null;
    target.mRvLabel = null;
    target.mTvPosition = null;
    target.mTvAllowShow = null;
    target.mRvImage = null;
    target.mSbShowPosition = null;
    target.mRlPosition = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    rlPositionView.setOnClickListener(null);
    rlPositionView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    rlAllowShowView.setOnClickListener(null);
    rlAllowShowView = null;

    // The base binding then clears its own views.
    super.unbind();
  }
}
