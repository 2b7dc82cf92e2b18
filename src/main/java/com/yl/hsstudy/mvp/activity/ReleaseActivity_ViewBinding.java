/*
 * Adds a binding for the title text view on top of the web-view screen's base binding. unbind
 * clears that field, rejects a second call with IllegalStateException, and then unbinds the base.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseWebViewActivity_ViewBinding;

public class ReleaseActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  private ReleaseActivity target;

  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseActivity_ViewBinding(ReleaseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no tv_title view, and names the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the field be cleared before it is used.
    ReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    super.unbind();
  }
}
