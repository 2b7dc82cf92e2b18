/*
 * Connects ReleaseTaskVideoActivity's fields to its layout views. Clicks on the release button,
 * play icon and receivers row go to onBtnReleaseClicked, onIvPlayClicked and addReceiver. Views
 * are looked up under the given source view; a missing required id fails the lookup with the
 * quoted field or method description. Each clickable view is kept so unbind can detach its
 * listener, and unbind clears the activity's fields and may run only once.
 */
package com.yl.hsstudy.mvp.activity;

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

public class ReleaseTaskVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseTaskVideoActivity target;

  private View releaseView;

  private View playView;

  private View receiversView;

  /**
   * Uses the window's decor view as the root for every lookup, so the content view must already be
   * set.
   */
  public ReleaseTaskVideoActivity_ViewBinding(ReleaseTaskVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseTaskVideoActivity_ViewBinding(final ReleaseTaskVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIvThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'mIvThumbnail'", ImageView.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    View view;
    // The view is fetched once, cast to Button for the field, and also kept for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'mBtnRelease' and method 'onBtnReleaseClicked'");
    target.mBtnRelease = Utils.castView(view, R.id.btn_release, "field 'mBtnRelease'", Button.class);
    releaseView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call onBtnReleaseClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReleaseClicked();
      }
    });
    target.mTvReceiverList = Utils.findRequiredViewAsType(source, R.id.tv_receivers_show, "field 'mTvReceiverList'", TextView.class);
    target.mSbAllowComment = Utils.findRequiredViewAsType(source, R.id.sb_allow_comment, "field 'mSbAllowComment'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onIvPlayClicked'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPlayClicked();
      }
    });
    // The whole receivers row is clickable, not only the text view inside it.
    view = Utils.findRequiredView(source, R.id.rl_receivers_show, "method 'addReceiver'");
    receiversView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addReceiver();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseTaskVideoActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvThumbnail = null;
    target.mEtDesc = null;
    target.mEtTitle = null;
    target.mBtnRelease = null;
    target.mTvReceiverList = null;
    target.mSbAllowComment = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // into the activity.
    releaseView.setOnClickListener(null);
    releaseView = null;
    playView.setOnClickListener(null);
    playView = null;
    receiversView.setOnClickListener(null);
    receiversView = null;

    super.unbind();
  }
}
