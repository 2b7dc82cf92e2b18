/*
 * Student statistics list on top of BaseStatisticalFragment. The fragment keeps its adapter so
 * that a date change reaches both the presenter and the adapter before the list reloads.
 */
package com.yl.hsstudy.mvp.fragment;

import com.yl.hsstudy.adapter.StuStatisticalAdapter;
import com.yl.hsstudy.mvp.contract.StuStatisticalContract;
import com.yl.hsstudy.mvp.presenter.StuStatisticalPresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class StuStatisticalFragment extends BaseStatisticalFragment<StuStatisticalContract.Presenter> implements StuStatisticalContract.View {
    /**
     * Assigned only in getAdapter, so initView and refreshList rely on getAdapter having already
     * run.
     */
    private StuStatisticalAdapter mAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new StuStatisticalPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Seeds the adapter with a date string in yyyy-MM-dd form.
        mAdapter.setDate(DateUtil.getTimeStr("yyyy-MM-dd"));
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        mAdapter = new StuStatisticalAdapter(mActivity, mPresenter.getDataList());
        return mAdapter;
    }

    @Override
    public void updateStatisticalNumberData(int ignoreCount, int completeCount) {

        updateNumberData(ignoreCount, completeCount);
    }

    @Override
    protected void refreshList(String date) {
        // The date goes to the presenter and the adapter before getPageData(true), so the reload
        // and the rows use the same date.
        mPresenter.setDate(date);
        mAdapter.setDate(date);
        mPresenter.getPageData(true);
    }
}
