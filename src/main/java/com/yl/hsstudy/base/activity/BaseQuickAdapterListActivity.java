/*
 * After the base UI setup, binds the presenter's quick adapter to the list view.
 */
package com.yl.hsstudy.base.activity;

public abstract class BaseQuickAdapterListActivity<P extends BaseQuickAdapterPresenter> extends BaseCleanListActivity<P> {

    @Override
    protected void initUI() {
        super.initUI();
        mPresenter.getAdapter().bindToRecyclerView(mRecyclerView);
    }

}
