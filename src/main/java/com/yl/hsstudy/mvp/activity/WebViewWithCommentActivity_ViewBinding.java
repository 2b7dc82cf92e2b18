/*
 * Binds WebViewWithCommentActivity's root layout, like row, like icon, like count and title views.
 * The like row is wired to onLlLikeClicked and the report row to onLlReportClicked through
 * ButterKnife's debouncing click listener. The base class binds first, and unbind reverses this
 * class's bindings before delegating to the base.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseWebViewActivity_ViewBinding;

public class WebViewWithCommentActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  private WebViewWithCommentActivity target;

  private View llLikeView;
  private View llReportView;

  public WebViewWithCommentActivity_ViewBinding(WebViewWithCommentActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewWithCommentActivity_ViewBinding(final WebViewWithCommentActivity target, View source
  ) {
    super(target, source);

    this.target = target;

    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'mLlLike' and method 'onLlLikeClicked'");
    // The like row serves both as a field and as a click target, so it is found once and then
    // cast.
    target.mLlLike = Utils.castView(view, R.id.ll_like, "field 'mLlLike'", LinearLayout.class);
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlLikeClicked();
      }
    });
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The report row has no field in the activity. It is bound only for its click handler, so only
    // the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'onLlReportClicked'");
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlReportClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewWithCommentActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.mLlLike = null;
    target.mIvLike = null;
    target.mTvLikeCount = null;
    target.mTvTitle = null;

    // Listeners are detached through the saved views, because the activity fields have already
    // been nulled above.
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;

    // The base bindings are released last.
    super.unbind();
  }
}
