/*
 * Hosts a MyLeaveListFragment in the empty layout's container, with a menu entry that opens
 * AskLeaveActivity. Every resume refreshes the list, so it is current after returning from a new
 * request.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.fragment.MyLeaveListFragment;

/**
 * 我的请假
 */
public class LeaveListActivity extends BaseActivity {

    private MyLeaveListFragment myLeaveListFragment;

    @Override
    protected void initMVP() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initView() {
        setTitle("请假记录");
        setMenuText("发起申请");
        myLeaveListFragment = new MyLeaveListFragment();
        // Created in initView so that onResume can call refresh on it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl, myLeaveListFragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onMenuClicked() {
        startActivity(new Intent(this, AskLeaveActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after creation.
        myLeaveListFragment.refresh();
    }
}
