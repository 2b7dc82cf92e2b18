/*
 * Attaches and detaches the five views of a MonitorManagerAdapter.VH. The constructor looks up
 * each view by id in the row and stores it in the holder's fields, and unbind sets those fields
 * back to null. The instance keeps its target only until unbind, so it can be unbound just once.
 */
package com.yl.hsstudy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.yl.hsstudy.R;

public class MonitorManagerAdapter$VH_ViewBinding implements Unbinder {
  private MonitorManagerAdapter.VH target;

  @UiThread
  public MonitorManagerAdapter$VH_ViewBinding(MonitorManagerAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // field name is used in that error message.
    target.mIvThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'mIvThumbnail'", ImageView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The tv_bottom view is stored as mTvOpenTime.
    target.mTvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvOpenTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorManagerAdapter.VH target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvThumbnail = null;
    target.mSwitchButton = null;
    target.mTvLocation = null;
    target.mTvStatus = null;
    target.mTvOpenTime = null;
  }
}
