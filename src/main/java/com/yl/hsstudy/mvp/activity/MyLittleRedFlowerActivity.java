/*
 * Shows the user's points count and a list of rules, with a menu that leads to the ranking screen.
 * The presenter sets up the RecyclerView, loads the data in initData and pushes the count back
 * through updateRedFlowerNum.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.RedFlowerContract;
import com.yl.hsstudy.mvp.presenter.RedFlowerPresenter;

public class MyLittleRedFlowerActivity extends BaseActivity<RedFlowerContract.Presenter> implements RedFlowerContract.View {
    protected TextView     mTvRedFlowerNum;
    protected RecyclerView mRv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_red_flower;
    }

    @Override
    protected void initMVP() {
        mPresenter = new RedFlowerPresenter(this);
        // The presenter configures mRv right away, so the view must already be bound when initMVP
        // runs.
        mPresenter.initRecyclerView(mRv);
    }

    @Override
    protected void initView() {
        setTitle("我的积分");
        setMenuText("查看排行榜");
    }

    @Override
    protected void initData() {
        mPresenter.getRedRuleData();
    }

    @Override
    public void onMenuClicked() {
        gotoActivity(new Intent(this, RankingActivity.class));
    }

    @Override
    public void updateRedFlowerNum(String redFlowerNum) {
        mTvRedFlowerNum.setText(redFlowerNum);
    }
}
