/*
 * Wires the confirm and cancel buttons of ConfirmTvLoginActivity to its confirm() and cancel()
 * methods through debounced click listeners. It looks both views up under the activity's window
 * decor view unless another root is passed in. The two views are kept only so unbind() can detach
 * their listeners.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class ConfirmTvLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmTvLoginActivity target;

  private View confirmView;
  private View cancelView;

  public ConfirmTvLoginActivity_ViewBinding(ConfirmTvLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmTvLoginActivity_ViewBinding(final ConfirmTvLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind() already ran, so a second call fails here before it reaches the
    // views, which are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
