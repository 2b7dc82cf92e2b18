/*
 * Binds RankingActivity's views with ButterKnife helpers. The constructor finds the list and the
 * empty view by id and stores them in the activity's fields, and it sends back-button clicks to
 * onIvBackClicked. unbind clears those references and the listener, then unbinds the base class.
 * Because target is set to null on the first unbind, a second call throws.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.EmptyView;

public class RankingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RankingActivity target;

  private View ivBackView;

  public RankingActivity_ViewBinding(RankingActivity target) {
    // With no root view given, the ids are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'mRvRanking'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
    View view;
    // findRequiredView throws if the layout has no such id; the string names the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRanking = null;
    target.mEmptyView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
