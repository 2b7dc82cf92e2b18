/*
 * Binds the phone input onto AddFriendActivity and makes btn_search call onSearchBtnClicked. The
 * button itself has no field on the activity, so its view is held only by this binding. unbind
 * clears the field, detaches the listener and then defers to the base binding.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.InputView;

public class AddFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddFriendActivity target;

  private View btnSearchView;

  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(AddFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", InputView.class);
    // Only a click method is bound to btn_search, so the view is looked up without a cast and kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearchBtnClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored and the no-argument handler is called.
        target.onSearchBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;

    // Detaching the listener drops the button's reference to the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    super.unbind();
  }
}
