/*
 * Runs a list screen from a BaseQuickAdapterPresenter. initUI sets the layout manager and routes
 * pull-down to the presenter's onRefresh and pull-up to onLoadMore, then the base initUI runs
 * initView and initData. initData asks for page 1 directly, without the pull animation. The
 * presenter reports back through loadSucceed, noMoreData, refreshError and loadMoreError, which
 * only change the SmartRefreshLayout's state.
 */
package com.yl.hsstudy.base.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;

/**
 * List screen whose rows and adapter live in a BaseQuickAdapterPresenter: pull down calls
 * onRefresh, pull up calls onLoadMore, and the first page loads in initData.
 */
public abstract class BaseCleanListActivity<P extends BaseQuickAdapterPresenter> extends BaseActivity<P>
        implements BaseCleanListContract.View {

    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.base_clean_list_activity;
    }

    @Override
    protected void initUI() {
        // Runs before super.initUI so the layout manager and listeners are in place before
        // initView and initData. mRecyclerView and mRefreshLayout must already be bound.
        initRecyclerViewLayoutManager();
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.onRefresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.onLoadMore());
        super.initUI();
    }

    /**
     * A vertical list unless a subclass lays the rows out otherwise.
     */
    protected void initRecyclerViewLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        mPresenter.onRefresh();
    }

    public void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void loadSucceed(boolean isRefresh) {
        if (mRefreshLayout == null) return;
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            // A successful refresh turns load-more back on, which noMoreData may have switched off
            // for the previous list.
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            // A zero delay ends the load-more footer at once.
            mRefreshLayout.finishLoadMore(0);
        }
    }

    @Override
    public void noMoreData(boolean isRefresh) {
        if (mRefreshLayout == null) return;
        // Load-more stays off until the next successful refresh turns it back on in loadSucceed.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void refreshError() {
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void loadMoreError() {
        if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(0);
    }
}
