/*
 * A list screen that fills the base list activity with a StudentInfoListAdapter over the
 * presenter's data list, under a vote-details title; initData starts no request of its own here.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.StudentInfoListAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.VoteInfoContract;
import com.yl.hsstudy.mvp.presenter.VoteInfoPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class VoteInfoActivity extends BaseListActivity<VoteInfoContract.Presenter> implements VoteInfoContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_info;
    }

    @Override
    protected void initMVP() {
        mPresenter = new VoteInfoPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("投票详情");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter receives the list returned by the presenter's getDataList at the moment the
        // base class asks for it.
        StudentInfoListAdapter adapter = new StudentInfoListAdapter(this, mPresenter.getDataList());

        return adapter;
    }
}
