/*
 * Shows the office-management menu as a two-column grid with pull-to-refresh and load-more turned
 * off, filled from WorkManagePresenter's data list through WorkManageMenuAdapter. getAdapter reads
 * mPresenter, so it depends on initMVP having created the presenter first.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.yl.hsstudy.adapter.WorkManageMenuAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.WorkManageContract;
import com.yl.hsstudy.mvp.presenter.WorkManagePresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 办公管理
 */
public class WorkManageActivity extends BaseListActivity<WorkManageContract.Presenter> implements WorkManageContract.View {


    @Override
    protected void initMVP() {
        mPresenter = new WorkManagePresenter(this);
    }

    @Override
    protected void initView() {
        // The menu is a fixed list with no paging, so neither pull-down refresh nor load-more is
        // offered.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        setTitle("办公管理");
        // Two columns laid out vertically; items of unequal height stack without gaps.
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter draws from the presenter's list rather than a list owned by the activity.
        WorkManageMenuAdapter workManageMenuAdapter = new WorkManageMenuAdapter(mContext, mPresenter.getDataList());
        workManageMenuAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the first tile opens PlanActivity; a tap on any other position does
                // nothing.
                if (position == 0) {
                    Intent intent = new Intent(mContext, PlanActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return workManageMenuAdapter;
    }

    @Override
    protected void initData() {

    }
}
