/*
 * Builds a paged, pull-to-refresh list on BaseFragment and answers the IListView calls an
 * AListPresenter makes. initUI sets up the RecyclerView, an EmptyView placed next to the refresh
 * layout, and refresh and load-more listeners that each call getPageData. The presenter then
 * reports back through finishRefresh, finishLoadMore, updateList, noData and the two error
 * methods, which switch load-more and the empty view. Subclasses supply getAdapter and can call
 * registerRxBus to reload on an event.
 */
package com.yl.hsstudy.base.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.widget.EmptyView;
import com.yl.hsstudy.widget.ItemDecorationVertical;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Paged list fragment over an AListPresenter (the fragment form of BaseListActivity): the adapter
 * is made before initView, pull down reloads page 1, pull up loads the next page.
 */
public abstract class BaseListFragment<P extends AListPresenter> extends BaseFragment<P> implements IListView {

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    protected EmptyView mEmptyView;
    /**
     * Set true by a screen that wants its list reloaded on the next onResume.
     */
    protected boolean mIsRefresh;

    protected MultiItemTypeAdapter mAdapter;
    /**
     * This is what finishRefresh restores; noData or an empty last page turns load-more off only
     * until the next refresh.
     */
    private boolean mLoadMoreEnabled = true;

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_activity;
    }

    protected abstract MultiItemTypeAdapter getAdapter();

    @Override
    protected void initUI() {
        // Runs before super.initUI, so the adapter and listeners exist before initView and a
        // non-lazy initData run; getAdapter may read mPresenter, which initMVP has already set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        addEmptyView();
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getPageData(true));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.getPageData(false));
        super.initUI();
    }

    /**
     * True: the first load shows the pull-down refresh; false: it loads quietly.
     */
    protected boolean autoRefresh() {
        return true;
    }

    @Override
    protected void initData() {
        if (autoRefresh()) {
            // autoRefresh shows the header and fires the refresh listener, which then asks the
            // presenter for page 1.
            mRefreshLayout.autoRefresh();
        } else {
            mPresenter.getPageData(true);
        }
    }

    /**
     * Reloads page 1 (asked by a parent page's own pull-down).
     */
    public void refresh() {
        if (mPresenter != null) {
            mPresenter.getPageData(true);
        }
    }

    /**
     * Puts an EmptyView over the list (hidden until a refresh brings nothing); a tap on it
     * reloads.
     */
    private void addEmptyView() {
        mEmptyView = new EmptyView(mActivity);
        mEmptyView.setVisibility(View.GONE);
        mEmptyView.setOnClickListener(v -> mRefreshLayout.autoRefresh());
        // The empty view goes into the refresh layout's parent, right after it; if the refresh
        // layout has no parent, the empty view is never attached, although mEmptyView stays
        // non-null.
        ViewGroup parent = (ViewGroup) mRefreshLayout.getParent();
        if (parent == null) return;
        parent.addView(mEmptyView, parent.indexOfChild(mRefreshLayout) + 1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so one request causes one reload.
        if (mIsRefresh && mPresenter != null) {
            mIsRefresh = false;
            mPresenter.getPageData(true);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Spaces every item by the given dp on each side.
     */
    public void setMargin(int dp) {
        int px = DisplayUtils.dip2px(mActivity, dp);
        // Each item is padded by px on every side, so two neighbouring items end up 2 × px apart.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(px, px, px, px);
            }
        });
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Remembered so that finishRefresh restores this choice after noData or an empty last page
        // has turned load-more off.
        mLoadMoreEnabled = enabled;
        mRefreshLayout.setEnableLoadMore(enabled);
    }

    public void setItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    /**
     * A blank gap of the given dp between rows.
     */
    public void setItemDecoration(int dp) {
        setItemDecoration(new ItemDecorationVertical(Color.TRANSPARENT, DisplayUtils.dip2px(mActivity, dp), 0, 0));
    }

    public void setDefaultItemDecoration() {
        setItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(mActivity, R.color.devide_line), 1, 0, 0));
    }

    /**
     * Reloads the list when an EventRefresh with this code is sent over RxBus.
     */
    protected void registerRxBus(int code) {
        // The subscription goes into the presenter's destroy-scoped manager and so is disposed in
        // onDestroyView; mPresenter must already exist when this is called. A stream error is
        // taken by the empty handler and ends this subscription.
        mPresenter.addRx2Destroy(RxBus.getInstance().register(EventRefresh.class).subscribe(event -> {
            if (event.isRefresh(code) && mPresenter != null) {
                mPresenter.getPageData(true);
            }
        }, throwable -> {
        }));
    }

    @Override
    public void updateList() {
        // The empty view is hidden as well, because a list that was empty may now have rows.
        if (mEmptyView != null) mEmptyView.hide();
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noData() {
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        // AListPresenter calls finishRefresh just before this, and that may have re-enabled
        // load-more, so it is switched off again here for an empty result.
        if (mRefreshLayout != null) mRefreshLayout.setEnableLoadMore(false);
        if (mEmptyView != null) {
            mEmptyView.show();
            mEmptyView.noData();
        }
    }

    @Override
    public void refreshError() {
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh(false);
        // The error screen replaces only an empty list; rows from an earlier load stay, and only
        // the header shows the failure.
        if (mEmptyView != null && mPresenter.getDataList().isEmpty()) {
            mEmptyView.show();
            mEmptyView.loadError();
        }
    }

    @Override
    public void loadMoreError() {
        // The presenter has already stepped its page back, so this only closes the footer, with no
        // delay.
        if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(0);
    }

    @Override
    public void changeItem(int position, String count) {
        // count is passed as a change payload, so the adapter can update part of the row.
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
        // The interface gives the target first, while notifyItemMoved takes the source first, so
        // the two are swapped.
        if (mAdapter != null) mAdapter.notifyItemMoved(fromIndex, toIndex);
    }

    @Override
    public void finishLoadMore(boolean toTop) {
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishLoadMore(0);
        // toTop is true when the presenter received an empty page; load-more then stays off until
        // finishRefresh.
        if (toTop) mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void finishRefresh() {
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh();
        // Restores the subclass's choice rather than always turning load-more back on.
        mRefreshLayout.setEnableLoadMore(mLoadMoreEnabled);
    }
}
