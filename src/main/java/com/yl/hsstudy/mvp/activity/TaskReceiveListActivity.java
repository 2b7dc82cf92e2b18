/*
 * Shows the receivers of one task; the task id arrives as the "String1" extra from launch and is
 * handed to the presenter right after it is created, and the list itself comes from the base
 * activity.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;

import com.yl.hsstudy.base.activity.BaseQuickAdapterListActivity;
import com.yl.hsstudy.mvp.contract.TaskReceiveListContract;
import com.yl.hsstudy.mvp.presenter.TaskReceiveListPresenter;

/**
 * 接收人列表
 */

public class TaskReceiveListActivity extends BaseQuickAdapterListActivity<TaskReceiveListContract.Presenter> implements TaskReceiveListContract.View {

    public static void launch(Context context, String id) {
        context.startActivity(new Intent(context, TaskReceiveListActivity.class)
                .putExtra("String1", id));
    }

    @Override
    protected void initMVP() {
        Intent intent = getIntent();
        if (intent == null) {
            finishActivity();
        } else {
            // A missing extra gives a null id, which is passed on unchanged.
            String id = intent.getStringExtra("String1");
            mPresenter = new TaskReceiveListPresenter(this);
            mPresenter.setId(id);
        }
    }

    @Override
    protected void initView() {
        setTitle("接收人");
    }
}
