/*
 * Lists live-broadcast applications in a two-column vertical staggered grid. The adapter and data
 * come from ApplyLiveListPresenter. Tapping an item opens ApplyLiveActivity with that application;
 * the menu text action opens it with null to start a new one. The list reloads through the
 * presenter whenever the activity restarts, such as after returning from that form.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseQuickAdapterListActivity;
import com.yl.hsstudy.mvp.contract.ApplyLiveListContract;
import com.yl.hsstudy.mvp.presenter.ApplyLiveListPresenter;

/**
 * 直播申请列表页面
 */

public class ApplyLiveListActivity extends BaseQuickAdapterListActivity<ApplyLiveListContract.Presenter> implements ApplyLiveListContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_live_list;
    }

    @Override
    protected void initView() {
        setTitle("全网直播申请");
        setMenuText("去申请");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart does not run on the first start, so this reload happens only when the activity
        // comes back from being stopped.
        mPresenter.onRefresh();
    }

    @Override
    protected void initRecyclerViewLayoutManager() {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
    }


    @Override
    public void onMenuClicked() {
        ApplyLiveActivity.launch(this, null);
    }

    @Override
    protected void initMVP() {
        mPresenter = new ApplyLiveListPresenter(this);
        // The listener is attached right after the presenter is created, because the adapter
        // belongs to the presenter.
        mPresenter.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the presenter's data list, which backs the adapter, so the
                // tapped row and the passed bean match.
                ApplyLiveActivity.launch(ApplyLiveListActivity.this, mPresenter.getData().get(position));
            }
        });
    }
}
