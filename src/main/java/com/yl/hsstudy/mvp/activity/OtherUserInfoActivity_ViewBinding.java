/*
 * Binds OtherUserInfoActivity's six view fields to their layout ids and sends taps on the back
 * icon to onBackClicked through a debouncing listener. Each lookup is required, so a layout
 * missing any of these ids fails when the binding is built rather than later. unbind clears the
 * fields and the back icon's listener, throwing if called a second time, and then the base binding
 * releases its own references.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class OtherUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OtherUserInfoActivity target;

  /**
   * Kept only so unbind can remove the listener, since the back icon has no field on the activity.
   */
  private View ivBackView;

  @UiThread
  public OtherUserInfoActivity_ViewBinding(OtherUserInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherUserInfoActivity_ViewBinding(final OtherUserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mIvBackgraound = Utils.findRequiredViewAsType(source, R.id.iv_backgraound, "field 'mIvBackgraound'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'mRlFollow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OtherUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails the check above.
    this.target = null;

    target.mIvBackgraound = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvFollow = null;
    target.mProgressBar = null;
    target.mRlFollow = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
