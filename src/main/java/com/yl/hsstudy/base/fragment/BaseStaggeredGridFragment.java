/*
 * Shows a presenter's paged data in a two-column vertical staggered grid, where pull-down refresh
 * and pull-up load-more each call getPageData. Unlike BaseListFragment, the EmptyView comes from
 * the layout, the first load always goes through autoRefresh, and load-more is always re-enabled
 * after a refresh. The IListView callbacks from AListPresenter switch load-more and the empty view
 * and notify the adapter.
 */
package com.yl.hsstudy.base.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.widget.EmptyView;

/**
 * Paged two-column card grid over an AListPresenter, with an EmptyView shown when a refresh brings
 * nothing or fails on an empty list.
 */
public abstract class BaseStaggeredGridFragment<P extends AListPresenter> extends BaseFragment<P> implements IListView {

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected EmptyView mEmptyView;

    protected RecyclerView.Adapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.base_staggered_grid_fragment;
    }

    protected abstract RecyclerView.Adapter getAdapter();

    @Override
    protected void initUI() {
        // Two spans, vertical, so items fill two columns, each item at its own height.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getPageData(true));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.getPageData(false));
        // A tap on the empty view starts a full refresh with the header shown.
        mEmptyView.setOnClickListener(v -> mRefreshLayout.autoRefresh());
        super.initUI();
    }

    @Override
    protected void initData() {
        // autoRefresh fires the refresh listener, which asks for page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void updateList() {
        if (mEmptyView != null) mEmptyView.hide();
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noData() {
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        // Load-more is turned off only when there is an empty view to show; finishRefresh, called
        // just before by AListPresenter, had turned it on.
        if (mEmptyView == null) return;
        mEmptyView.show();
        mEmptyView.noData();
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void refreshError() {
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh(false);
        // The empty view shows only when there is nothing else to show; existing rows survive a
        // failed refresh.
        if (mPresenter.getDataList().isEmpty()) {
            mEmptyView.show();
            mEmptyView.loadError();
        }
    }

    @Override
    public void loadMoreError() {
        // The presenter has already stepped its page back, so this only closes the footer.
        if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(0);
    }

    @Override
    public void changeItem(int position, String count) {
        if (mAdapter != null) mAdapter.notifyItemChanged(position, count);
    }

    @Override
    public void removeItem(int position) {
        if (mAdapter != null) mAdapter.notifyItemRemoved(position);
    }

    @Override
    public void changeItem(int index) {
        if (mAdapter != null) mAdapter.notifyItemChanged(index);
    }

    @Override
    public void insert(int toIndex, int fromIndex) {
        // Swapped because notifyItemMoved takes the source position first.
        if (mAdapter != null) mAdapter.notifyItemMoved(fromIndex, toIndex);
    }

    @Override
    public void finishLoadMore(boolean toTop) {
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishLoadMore(0);
        // toTop true means the last page came back empty, so load-more stays off until the next
        // refresh.
        if (toTop) mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void finishRefresh() {
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh();
        // Always re-enabled, so a grid that ran out of pages can load more again after a refresh.
        mRefreshLayout.setEnableLoadMore(true);
    }
}
