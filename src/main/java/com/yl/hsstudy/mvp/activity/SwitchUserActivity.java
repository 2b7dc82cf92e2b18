/*
 * Declares a screen that uses layout activity_switch_user without an action bar. initMVP assigns
 * no presenter, and the view and data setup are empty, so everything shown comes from the layout.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.SwitchUserContract;

/**
 * 切换用户/去登录
 */
public class SwitchUserActivity extends BaseActivity<SwitchUserContract.Presenter> implements
        SwitchUserContract.View {

    @Override
    protected void initMVP() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_user;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
