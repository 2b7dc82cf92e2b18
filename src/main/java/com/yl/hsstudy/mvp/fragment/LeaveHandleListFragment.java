package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;

import com.yl.hsstudy.adapter.LeaveAdapter;
import com.yl.hsstudy.base.fragment.BaseListFragment;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.mvp.contract.FgLeaveListContract;
import com.yl.hsstudy.mvp.presenter.FgLeaveListPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Leave requests to approve: argument "boolean1" = true lists those waiting for me (a tap opens
 * them to approve), otherwise those already handled. Reloads when a leave is handled.
 */
public class LeaveHandleListFragment extends BaseListFragment<FgLeaveListContract.Presenter> implements FgLeaveListContract.View {

    private boolean mHandleable;

    @Override
    protected void initMVP() {
        Bundle bundle = getArguments();
        mHandleable = bundle != null && bundle.getBoolean("boolean1");
        mPresenter = new FgLeaveListPresenter(this, mHandleable);
    }

    @Override
    protected void initView() {
        setDefaultItemDecoration();
    }

    @Override
    protected void initData() {
        super.initData();
        registerRxBus(EventRefresh.REFRESH_LEAVE_LIST);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        LeaveAdapter leaveAdapter = new LeaveAdapter(mActivity, mPresenter.getDataList());
        leaveAdapter.setHandleable(mHandleable);
        return leaveAdapter;
    }
}
