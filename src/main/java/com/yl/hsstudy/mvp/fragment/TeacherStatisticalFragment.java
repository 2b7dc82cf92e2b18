/*
 * Teacher statistics list on top of BaseStatisticalFragment. Unlike the student variant it keeps
 * no adapter, so a date change reaches only the presenter.
 */
package com.yl.hsstudy.mvp.fragment;

import com.yl.hsstudy.adapter.TeacherStatisticsAdapter;
import com.yl.hsstudy.mvp.contract.TeacherStatisticalContract;
import com.yl.hsstudy.mvp.presenter.TeacherStatisticalPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class TeacherStatisticalFragment extends BaseStatisticalFragment<TeacherStatisticalContract.Presenter>
        implements TeacherStatisticalContract.View {
    @Override
    protected void initMVP() {
        mPresenter = new TeacherStatisticalPresenter(this);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new TeacherStatisticsAdapter(mActivity, mPresenter.getDataList());
    }

    @Override
    public void updateStatisticalNumberData(int ignoreCount, int completeCount) {
        // Passes both counts straight to the base class display.
        updateNumberData(ignoreCount, completeCount);
    }

    @Override
    protected void refreshList(String date) {
        // The date is set before getPageData(true) so the reload uses it.
        mPresenter.setDate(date);
        mPresenter.getPageData(true);
    }
}
