/*
 * Wires SchoolDetailActivity's header views to its fields by view id when constructed, and clears
 * them again on unbind; the base binding is constructed and unbound alongside it.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class SchoolDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolDetailActivity target;

  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
    // Binding against the window's decor view lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails at once, and the quoted
    // text names the field in that error.
    target.mIvBackdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'mIvBackdrop'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    SchoolDetailActivity target = this.target;
    // A second unbind throws instead of running again, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBackdrop = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mTvTitle = null;
    target.mAppBar = null;

    super.unbind();
  }
}
