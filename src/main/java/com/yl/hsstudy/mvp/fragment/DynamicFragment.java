/*
 * Shows the presenter's data list through a NodeContentAdapter with the default item decoration.
 * Loading begins in initData by asking the presenter for page data.
 */
package com.yl.hsstudy.mvp.fragment;

import com.yl.hsstudy.adapter.NodeContentAdapter;
import com.yl.hsstudy.base.fragment.BaseListFragment;
import com.yl.hsstudy.mvp.contract.DynamicContract;
import com.yl.hsstudy.mvp.presenter.DynamicPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class DynamicFragment extends BaseListFragment<DynamicContract.Presenter> implements DynamicContract.View {

    @Override
    protected void initMVP() {
        mPresenter = new DynamicPresenter(this);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new NodeContentAdapter(mActivity, mPresenter.getDataList());
    }

    @Override
    protected void initView() {
        setDefaultItemDecoration();
    }

    @Override
    protected void initData() {
        // Loading is started directly here, with true passed to getPageData.
        mPresenter.getPageData(true);
    }
}
