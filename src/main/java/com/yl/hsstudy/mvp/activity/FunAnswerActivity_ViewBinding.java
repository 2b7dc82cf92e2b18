/*
 * Binds FunAnswerActivity's title, background, content text and list views from the layout and
 * nulls them on unbind.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class FunAnswerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FunAnswerActivity target;

  public FunAnswerActivity_ViewBinding(FunAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FunAnswerActivity_ViewBinding(FunAnswerActivity target, View source) {
    super(target, source);

    this.target = target;

    // The header title comes from R.id.tv_titleStr, not from a tv_title id.
    target.mTvNewTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleStr, "field 'mTvNewTitle'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTVContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTVContent'", TextView.class);
    // Every lookup is required, so a missing id or wrong view type throws during binding.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FunAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding works only once; a second call throws because target has already been nulled.
    this.target = null;

    target.mTvNewTitle = null;
    target.mIvBg = null;
    target.mTVContent = null;
    target.mRv = null;

    super.unbind();
  }
}
