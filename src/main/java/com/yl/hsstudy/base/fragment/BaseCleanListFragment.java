/*
 * Fragment counterpart of BaseCleanListActivity, using the same base_clean_list_activity layout.
 * initUI sets the layout manager from mActivity and routes pull-down and pull-up to the
 * presenter's onRefresh and onLoadMore before the base initUI. initData asks for page 1 directly.
 * The presenter's callbacks only change the refresh layout's state.
 */
package com.yl.hsstudy.base.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;

/**
 * List fragment whose rows and adapter live in a BaseQuickAdapterPresenter (the fragment form of
 * BaseCleanListActivity).
 */
public abstract class BaseCleanListFragment<P extends BaseQuickAdapterPresenter> extends BaseFragment<P>
        implements BaseCleanListContract.View {

    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.base_clean_list_activity;
    }

    @Override
    protected void initUI() {
        // Runs before super.initUI so the list and listeners are ready when initView and initData
        // run.
        initRecyclerViewLayoutManager();
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.onRefresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.onLoadMore());
        super.initUI();
    }

    protected void initRecyclerViewLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    protected void initData() {
        // Loads page 1 without the pull animation, unlike autoRefresh.
        mPresenter.onRefresh();
    }

    /**
     * Pulls the list down and reloads page 1 (a second tap on the page's tab).
     */
    public void autoRefresh() {
        // Null-checked, so a call before the views are bound does nothing.
        if (mRefreshLayout != null) mRefreshLayout.autoRefresh();
    }

    @Override
    public void loadSucceed(boolean isRefresh) {
        if (mRefreshLayout == null) return;
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            // A successful refresh turns load-more back on after a noMoreData on the previous
            // list.
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.finishLoadMore(0);
        }
    }

    @Override
    public void noMoreData(boolean isRefresh) {
        // Load-more stays off until the next successful refresh.
        if (mRefreshLayout != null) mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void refreshError() {
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void loadMoreError() {
        // A zero delay ends the footer at once, and the page number stays the same, so pulling up
        // again asks for the same page.
        if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(0);
    }
}
