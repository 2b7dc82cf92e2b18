/*
 * Binds ReleaseTaskImageActivity's views with ButterKnife helpers. The constructor fills the
 * title, description, release button, receiver text, comment switch and image list fields by id.
 * It forwards release-button clicks to onBtnReleaseClicked and receiver-row clicks to addReceiver.
 * unbind sets those fields to null, detaches both listeners and unbinds the base. Calling it twice
 * throws IllegalStateException.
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

public class ReleaseTaskImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseTaskImageActivity target;

  /**
   * Kept only so that unbind can remove the release button's listener.
   */
  private View btnReleaseView;

  /**
   * Kept only so that unbind can remove the receiver row's listener.
   */
  private View rlReceiversShowView;

  public ReleaseTaskImageActivity_ViewBinding(ReleaseTaskImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseTaskImageActivity_ViewBinding(final ReleaseTaskImageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    View view;
    // The release button is both a field and a click target, so it is found once, cast to Button
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'mBtnRelease' and method 'onBtnReleaseClicked'");
    target.mBtnRelease = Utils.castView(view, R.id.btn_release, "field 'mBtnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReleaseClicked();
      }
    });
    target.mTvReceiverList = Utils.findRequiredViewAsType(source, R.id.tv_receivers_show, "field 'mTvReceiverList'", TextView.class);
    target.mSbAllowComment = Utils.findRequiredViewAsType(source, R.id.sb_allow_comment, "field 'mSbAllowComment'", SwitchButton.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    // The whole receivers row is the click target; addReceiver opens the recipient picker for the
    // current class.
    view = Utils.findRequiredView(source, R.id.rl_receivers_show, "method 'addReceiver'");
    rlReceiversShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addReceiver();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseTaskImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDesc = null;
    target.mEtTitle = null;
    target.mBtnRelease = null;
    target.mTvReceiverList = null;
    target.mSbAllowComment = null;
    target.mRvImage = null;

    // Listeners are removed before the view references are cleared, so the views stop holding
    // callbacks into the activity.
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    rlReceiversShowView.setOnClickListener(null);
    rlReceiversShowView = null;

    super.unbind();
  }
}
