/*
 * Looks up views by id under a root view, stores four of them in the activity's fields and
 * attaches debounced click listeners that forward taps to the activity's onPayWayClicked,
 * onCancelClicked and onLLPayClicked handlers. Each clickable view is also kept in a field of this
 * binding so that unbind can detach its listener later. The constructor must run before unbind.
 * Unbind clears the activity's fields, removes every listener and then hands off to the base
 * binding, and a second call throws.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class ExceptionalActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so that unbind can clear the activity's fields; setting it to null marks the binding as
   * cleared.
   */
  private ExceptionalActivity target;

  private View view2131297026;

  private View view2131297132;

  private View view2131298041;

  private View view2131297596;

  private View view2131297636;

  private View view2131297237;

  public ExceptionalActivity_ViewBinding(ExceptionalActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionalActivity_ViewBinding(final ExceptionalActivity target, View source) {
    // The base binding runs first and binds the inherited views from the same root.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an exception naming the quoted field, so the
    // layout must contain each of these ids.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'mPayMoney'", TextView.class);
    // One view serves both as a field and as a click source; castView then checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_aliPay, "field 'mImgAliPay' and method 'onPayWayClicked'");
    target.mImgAliPay = Utils.castView(view, R.id.iv_aliPay, "field 'mImgAliPay'", ImageView.class);
    view2131297026 = view;
    // The debouncing listener drops rapid repeat taps, and it passes the tapped view on so the
    // handler can tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWayClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechatPay, "field 'mImgWechatPay' and method 'onPayWayClicked'");
    target.mImgWechatPay = Utils.castView(view, R.id.iv_wechatPay, "field 'mImgWechatPay'", ImageView.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWayClicked(p0);
      }
    });
    // Only a listener is bound here, and no activity field keeps this view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    view2131298041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    // The container rows call the same handler as the icons, so onPayWayClicked can receive any of
    // four different views.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onPayWayClicked'");
    view2131297596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWayClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechatPay, "method 'onPayWayClicked'");
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWayClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onLLPayClicked'");
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLLPayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExceptionalActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mPayMoney = null;
    target.mImgAliPay = null;
    target.mImgWechatPay = null;

    // Removing the listeners stops these views from holding anonymous listeners that capture the
    // activity.
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131298041.setOnClickListener(null);
    view2131298041 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;

    // Base cleanup runs last, after this class's own references are dropped.
    super.unbind();
  }
}
