/*
 * Finds each of VipActivity's views by id under the given root, which defaults to the window's
 * decor view, and writes them into the activity's fields. It also wires the floating button to
 * onFabClicked through a debouncing click listener. Every lookup is required, so a layout missing
 * one of these ids fails at bind time. unbind clears the fields and the listener and may run only
 * once.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class VipActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VipActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View fabView;

  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    super(target, source);

    View view;
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", HeadImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvVipMark = Utils.findRequiredViewAsType(source, R.id.iv_vip_mark, "field 'mIvVipMark'", ImageView.class);
    target.mTvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'mTvVipStatus'", TextView.class);
    target.mTvVipTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvVipTip'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The same view serves as the mFab field and as the click target for onFabClicked.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabClicked'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvVipMark = null;
    target.mTvVipStatus = null;
    target.mTvVipTip = null;
    target.mRecyclerView = null;
    target.mFab = null;

    fabView.setOnClickListener(null);
    fabView = null;

    // Clears this class's bindings before the base class clears its own.
    super.unbind();
  }
}
