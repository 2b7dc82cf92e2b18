/*
 * Screen that lists likes, built on BaseListActivity with a ThumbPresent presenter and a
 * ThumbRvAdapter over that presenter's data list.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.adapter.ThumbRvAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.ThumbContract;
import com.yl.hsstudy.mvp.presenter.ThumbPresent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 点赞界面
 */
public class ThumbUpActivity extends BaseListActivity<ThumbPresent> implements ThumbContract.View {

    @Override
    protected void initMVP() {
        mPresenter = new ThumbPresent(this);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter wraps the presenter's list itself, so the list is filled in place rather
        // than replaced.
        return new ThumbRvAdapter(mContext, mPresenter.getDataList());
    }

    @Override
    protected void initView() {
        setTitle("点赞");
        // Uses the base class's default row dividers.
        setDefaultItemDecoration();
    }
}
