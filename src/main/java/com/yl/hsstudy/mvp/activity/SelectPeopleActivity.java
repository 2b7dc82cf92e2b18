/*
 * Shows a list of possible message receivers without load-more, using BaseListActivity and
 * SelectPeoplePresenter. The "确定" menu button returns the presenter's selected entries.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;

import com.yl.hsstudy.adapter.MessageReceiverAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.SelectPeopleContract;
import com.yl.hsstudy.mvp.presenter.SelectPeoplePresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;

/**
 * 选择消息接收人
 */

public class SelectPeopleActivity extends BaseListActivity<SelectPeopleContract.Presenter> implements SelectPeopleContract.View {

    @Override
    protected void initMVP() {
        mPresenter = new SelectPeoplePresenter(this);
    }

    @Override
    protected void initView() {
        setLoadMoreEnabled(false);
        setTitle("选择消息接收人");
        setMenuText("确定");
    }

    @Override
    public void onMenuClicked() {
        Intent intent = new Intent();
        // The selected list is put under "bean" as a Serializable, and the caller reads it with
        // RESULT_OK in onActivityResult.
        intent.putExtra("bean", (Serializable) mPresenter.getSelectedList());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter is given the presenter's data list, so it shows what the presenter loads.
        return new MessageReceiverAdapter(this, mPresenter.getDataList(), true);
    }
}
