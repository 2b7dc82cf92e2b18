/*
 * Inflates its layout and closes itself when either back control is tapped; its init hooks and
 * time click do nothing.
 */
package com.yl.hsstudy.mvp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.widget.MyExpandableListView;

public class SignStatisticsMonthlyActivity extends BaseActivity {
    protected ImageView ivHead;
    protected TextView tvName;
    protected TextView tvTime;
    protected MyExpandableListView mListView;

    public void onTvBackClicked() {
        // Both tv_back and iv_back are bound to this method, so either one closes the screen.
        finish();
    }

    public void onTvTimeClicked() {
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_statistics_monthly;
    }

    @Override
    protected void initData() {

    }
}
