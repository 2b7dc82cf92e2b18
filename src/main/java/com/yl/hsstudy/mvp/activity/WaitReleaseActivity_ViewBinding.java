/*
 * Binds WaitReleaseActivity's title bar, title text and popup background to their layout views.
 * The title text is wired to onTvTitleClicked and the background to onPopBgClicked, both through
 * ButterKnife's debouncing click listener. The base class binds its own views first, and unbind
 * clears this class's fields and listeners before delegating to the base.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseListActivity_ViewBinding;

public class WaitReleaseActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private WaitReleaseActivity target;

  private View tvTitleView;
  private View popBgView;

  public WaitReleaseActivity_ViewBinding(WaitReleaseActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WaitReleaseActivity_ViewBinding(final WaitReleaseActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequired helpers throw when the id is missing from the layout, and the
    // message names the field.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onTvTitleClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is kept so that unbind can detach its listener after the target field has been
    // cleared.
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTitleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_bg, "field 'mPopBg' and method 'onPopBgClicked'");
    target.mPopBg = view;
    popBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPopBgClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WaitReleaseActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvTitle = null;
    target.mPopBg = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    popBgView.setOnClickListener(null);
    popBgView = null;

    // The base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
