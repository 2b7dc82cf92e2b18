/*
 * Connects EditImageContentActivity to its layout. It looks up each view by id into the activity's
 * fields and attaches click listeners that call onBtnReleaseClicked, onRlPositionClicked and
 * onAllowShowClicked. unbind nulls those fields, removes the three listeners and then chains to
 * BaseActivity_ViewBinding.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class EditImageContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditImageContentActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View btnReleaseView;

  private View rlPositionView;

  private View rlAllowShowView;

  public EditImageContentActivity_ViewBinding(EditImageContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditImageContentActivity_ViewBinding(final EditImageContentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    // The view is found as a plain View first, then cast, so the same reference can be used for
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'mBtnRelease' and method 'onBtnReleaseClicked'");
    target.mBtnRelease = Utils.castView(view, R.id.btn_release, "field 'mBtnRelease'", Button.class);
    btnReleaseView = view;
    // DebouncingOnClickListener ignores a quick repeat click until the main thread re-enables
    // clicks. This keeps a double tap on release from calling onBtnReleaseClicked twice.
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
    // The position row is stored as a plain View, which is all the activity needs to switch its
    // visibility.
    target.mRlPosition = view;
    rlPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlPositionClicked();
      }
    });
    // The visibility row gets only a click handler and no field. The activity reads the chosen
    // value from mTvAllowShow instead.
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
    EditImageContentActivity target = this.target;
    // Unbinding a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDesc = null;
    target.mEtTitle = null;
    target.mBtnRelease = null;
    target.mRvLabel = null;
    target.mTvPosition = null;
    target.mTvAllowShow = null;
    target.mRvImage = null;
    target.mSbShowPosition = null;
    target.mRlPosition = null;

    // Removing the listeners stops the views from calling back into the activity once the fields
    // are null.
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    rlPositionView.setOnClickListener(null);
    rlPositionView = null;
    rlAllowShowView.setOnClickListener(null);
    rlAllowShowView = null;

    super.unbind();
  }
}
