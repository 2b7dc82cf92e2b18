/*
 * Shows a list of leave entries in an editable LeaveAdapter over the presenter's data list, with
 * the default divider. initData keeps the base loading and also subscribes to RxBus code 7.
 */
package com.yl.hsstudy.mvp.fragment;

import com.yl.hsstudy.adapter.LeaveAdapter;
import com.yl.hsstudy.base.fragment.BaseListFragment;
import com.yl.hsstudy.mvp.contract.FgMyLeaveListContract;
import com.yl.hsstudy.mvp.presenter.FgMyLeaveListPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class MyLeaveListFragment extends BaseListFragment<FgMyLeaveListContract.Presenter> implements FgMyLeaveListContract.View {
    @Override
    protected void initMVP() {
        // The presenter must exist before getAdapter runs, because the adapter is built on
        // mPresenter.getDataList().
        mPresenter = new FgMyLeaveListPresenter(this);
    }

    @Override
    protected void initView() {
        setDefaultItemDecoration(); //设置默认的分割线
    }

    @Override
    protected void initData () {
        super.initData();
        registerRxBus(7);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        LeaveAdapter leaveAdapter = new LeaveAdapter(mActivity, mPresenter.getDataList());
        leaveAdapter.setEditable(true);
        return leaveAdapter;
    }
}
