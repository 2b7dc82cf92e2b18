/*
 * Wires the teacher and parent buttons of ChangeTPRoleActivity to its onTPRoleChangeClicked with
 * debounced click listeners. The clicked view is forwarded so the handler can branch on its id. No
 * activity fields are assigned, so unbind only detaches the two listeners, and it can run once.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class ChangeTPRoleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeTPRoleActivity target;

  private View btnTeacherView;
  private View btnParentsView;

  @UiThread
  public ChangeTPRoleActivity_ViewBinding(ChangeTPRoleActivity target) {
    // Binds against the decor view of the activity's window, which must already hold the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTPRoleActivity_ViewBinding(final ChangeTPRoleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_teacher, "method 'onTPRoleChangeClicked'");
    btnTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, is what lets one handler serve both button ids.
        target.onTPRoleChangeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_parents, "method 'onTPRoleChangeClicked'");
    btnParentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTPRoleChangeClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeTPRoleActivity target = this.target;
    // A null target marks the bindings as already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    btnTeacherView.setOnClickListener(null);
    btnTeacherView = null;
    btnParentsView.setOnClickListener(null);
    btnParentsView = null;

    super.unbind();
  }
}
