/*
 * Score-report list titled "成绩报告": it uses the baby-info management presenter for data and shows
 * that presenter's list through a VoteListAdapter, with the base class's default item divider.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.adapter.VoteListAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.BabyInfoManageContract;
import com.yl.hsstudy.mvp.presenter.BabyInfoManagePresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Description : 成绩报告
 */
public class TeacherClassScoreActivity extends BaseListActivity<BabyInfoManageContract.Presenter> implements BabyInfoManageContract.View {
    @Override
    protected void initMVP() {
        mPresenter = new BabyInfoManagePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("成绩报告");
        setDefaultItemDecoration();
    }

    @Override
    protected void initData() {
        // Only defers to the base class; nothing else is loaded here.
        super.initData();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        MultiItemTypeAdapter adapter = new VoteListAdapter(this, mPresenter.getDataList());
        return adapter;
    }
}
