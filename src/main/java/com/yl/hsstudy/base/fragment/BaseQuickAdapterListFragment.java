/*
 * Binds the presenter's BaseQuickAdapter to this fragment's RecyclerView once the base list UI is
 * set up.
 */
package com.yl.hsstudy.base.fragment;

import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;

public abstract class BaseQuickAdapterListFragment<P extends BaseQuickAdapterPresenter> extends BaseCleanListFragment<P> {

    @Override
    protected void initUI() {
        super.initUI();
        // The presenter's constructor must have assigned mAdapter, or getAdapter() returns null
        // here.
        mPresenter.getAdapter().bindToRecyclerView(mRecyclerView);
    }
}
