package com.yl.hsstudy.base.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of a BaseQuickAdapter list: owns the rows (mData) and the adapter built over them
 * (subclass constructors assign mAdapter). onRefresh / onLoadMore move the page; subclasses call
 * super first, then request getPage() and pass the result to handleData.
 */
public abstract class BaseQuickAdapterPresenter<A extends BaseQuickAdapter, V extends BaseCleanListContract.View, T>
        extends APresenter<V> {
    protected List<T> mData = new ArrayList<>();
    protected A mAdapter;
    private int mPage = 1;

    public BaseQuickAdapterPresenter(V view) {
        super(view);
    }

    public A getAdapter() {
        return mAdapter;
    }

    public List<T> getData() {
        return mData;
    }

    public int getPage() {
        return mPage;
    }

    /**
     * Rows asked for per page.
     */
    public int getOnePageMaxSize() {
        return 10;
    }

    public void onRefresh() {
        mPage = 1;
    }

    /**
     * The next page follows the rows already loaded, so a failed load-more is simply asked again.
     */
    public void onLoadMore() {
        mPage = mData.size() / getOnePageMaxSize() + 1;
    }

    /**
     * A refresh replaces the rows, a load-more appends them; a page shorter than
     * getOnePageMaxSize() tells the view there is no more.
     */
    protected void handleData(List<T> list, boolean isRefresh) {
        if (isRefresh) {
            mData.clear();
        }
        if (list != null) {
            mData.addAll(list);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mView == null) return;
        mView.loadSucceed(isRefresh);
        if (list == null || list.size() < getOnePageMaxSize()) {
            mView.noMoreData(isRefresh);
        }
    }
}
