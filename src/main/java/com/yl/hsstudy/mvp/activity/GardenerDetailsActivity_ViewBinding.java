/*
 * Looks up the avatar image, avatar row and details text of GardenerDetailsActivity under the
 * given root once the base binding has run. On unbind it nulls them before the base binding is
 * released.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.RatioImageView;

public class GardenerDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GardenerDetailsActivity target;

  public GardenerDetailsActivity_ViewBinding(GardenerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GardenerDetailsActivity_ViewBinding(GardenerDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // class, so the layout must contain all three views.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RatioImageView.class);
    target.mLlAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'mLlAvatar'", LinearLayout.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    GardenerDetailsActivity target = this.target;
    // Unbinding twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mLlAvatar = null;
    target.mTvDetails = null;

    super.unbind();
  }
}
