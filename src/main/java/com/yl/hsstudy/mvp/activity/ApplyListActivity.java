/*
 * Lists applications, with the data and loading left to an ApplyListPresent built from the
 * launching Intent. The row adapter is chosen from the presenter's type: "school" gets
 * ApplyListAdapter, and any other type gets ApplyListChildrenAdapter. Both adapters share the
 * presenter's data list.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ApplyListAdapter;
import com.yl.hsstudy.adapter.ApplyListChildrenAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.ApplyListContract;
import com.yl.hsstudy.mvp.presenter.ApplyListPresent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 申请列表页面
 */

public class ApplyListActivity extends BaseListActivity<ApplyListPresent> implements ApplyListContract.View {
    @Override
    protected void initView() {
        setTitle("申请列表");
        setDefaultItemDecoration();
        mEmptyView.setBackgroundResource(R.color.gray_4);
    }

    @Override
    protected void initMVP() {
        // getAdapter reads mPresenter, so this must run before the base class asks for the
        // adapter.
        mPresenter = new ApplyListPresent(this, getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_list;
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        if ("school".equals(mPresenter.getType())) {
            return new ApplyListAdapter(mContext, mPresenter.getDataList());
        } else {
            return new ApplyListChildrenAdapter(mContext, mPresenter.getDataList());
        }
    }

    @Override
    public void onResume() {
        // Set before super.onResume, so the flag is already true while the base onResume runs on
        // every return to this screen.
        mIsRefresh = true;
        super.onResume();
    }
}
