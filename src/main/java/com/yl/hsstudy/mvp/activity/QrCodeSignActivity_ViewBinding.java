/*
 * Links the sign-in screen's address, time, reason and image-list fields to their views, and sets
 * them back to null on unbind.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class QrCodeSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QrCodeSignActivity target;

  public QrCodeSignActivity_ViewBinding(QrCodeSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeSignActivity_ViewBinding(QrCodeSignActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The field is typed as an EditText and bound to et_desc, even though its name says text view.
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mTvDesc'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QrCodeSignActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mTvTime = null;
    target.mTvDesc = null;
    target.mRvImage = null;

    // Fields are cleared before the base class unbinds.
    super.unbind();
  }
}
