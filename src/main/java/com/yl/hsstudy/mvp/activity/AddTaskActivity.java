/*
 * Layout-only screen: every MVP hook is empty, so it just shows activity_add_task.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;

public class AddTaskActivity extends BaseActivity {
    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task;
    }
}
