/*
 * Shows a list in a BaseListActivity: the presenter is made in initMVP, initView sets the title
 * and default dividers, initData runs the base loading and then subscribes to RxBus type 3, and
 * getAdapter wraps the presenter's data list in StudentInfoListAdapter.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.adapter.StudentInfoListAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.BabyInfoManageContract;
import com.yl.hsstudy.mvp.presenter.BabyInfoManagePresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class BabyInfoActivity extends BaseListActivity<BabyInfoManageContract.Presenter>
        implements BabyInfoManageContract.View {

    @Override
    protected void initMVP() {
        mPresenter = new BabyInfoManagePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("宝宝信息");
        setDefaultItemDecoration();
    }

    @Override
    protected void initData() {
        super.initData();
        //订阅类型为3的RxBus消息
        registerRxBus(3);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new StudentInfoListAdapter(this, mPresenter.getDataList());
    }

}
