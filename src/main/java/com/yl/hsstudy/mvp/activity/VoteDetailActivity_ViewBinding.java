/*
 * Looks up the title, time, web view and list of VoteDetailActivity by id and assigns them to its
 * fields. It wires the vote button to onVoteClicked through a debouncing listener. The button is
 * not kept as a field on the activity, only here, so unbind can detach it. unbind clears
 * everything and throws if it is called again.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.ProgressWebView;

public class VoteDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VoteDetailActivity target;

  /**
   * The only reference to the vote button, kept so its listener can be removed on unbind.
   */
  private View btVote;

  public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoteDetailActivity_ViewBinding(final VoteDetailActivity target, View source) {
    super(target, source);

    View view;
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", ProgressWebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_vote, "method 'onVoteClicked'");
    btVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VoteDetailActivity target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mWvContent = null;
    target.mRecyclerView = null;

    btVote.setOnClickListener(null);
    btVote = null;

    super.unbind();
  }
}
