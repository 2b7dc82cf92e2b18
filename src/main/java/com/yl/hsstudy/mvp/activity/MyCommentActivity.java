/*
 * Shows the user's comments in a list whose adapter reads the presenter's data list. A tap asks
 * the presenter for the detail of the content at that row; long presses are left unhandled.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yl.hsstudy.adapter.CommentRvAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.MyCommentContract;
import com.yl.hsstudy.mvp.presenter.MyCommentsPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class MyCommentActivity extends BaseListActivity<MyCommentsPresenter> implements MyCommentContract.View {
    @Override
    protected void initMVP() {
        mPresenter = new MyCommentsPresenter(this);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        CommentRvAdapter adapter = new CommentRvAdapter(this, mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is the tapped row's index, which the presenter uses to pick the
                // item from the same list the adapter shows.
                mPresenter.getContentDetail(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false does not consume the long press.
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected void initView() {
        setTitle("我的评论");
        setDefaultItemDecoration();
    }
}
