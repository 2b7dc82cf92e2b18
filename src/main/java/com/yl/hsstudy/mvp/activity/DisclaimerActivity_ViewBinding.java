/*
 * Connects DisclaimerActivity to its layout. It looks up the ProgressWebView by id into the
 * activity's field, and unbind clears that field again. Both steps chain to
 * BaseActivity_ViewBinding.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.ProgressWebView;

public class DisclaimerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DisclaimerActivity target;

  public DisclaimerActivity_ViewBinding(DisclaimerActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DisclaimerActivity_ViewBinding(DisclaimerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if R.id.webView is missing or is not a ProgressWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    DisclaimerActivity target = this.target;
    // Unbinding a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
