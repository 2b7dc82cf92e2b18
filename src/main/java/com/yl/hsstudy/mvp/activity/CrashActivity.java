/*
 * Shows the crash report that CustomActivityOnCrash puts in the starting intent and offers a
 * restart using that intent's config.
 */
package com.yl.hsstudy.mvp.activity;

import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * Crash screen for CustomActivityOnCrash: shows the error details of the crash and restarts the
 * app on btn_restart.
 */
public class CrashActivity extends BaseActivity {

    protected TextView mTvDetails;

    @Override
    protected void initMVP() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crash;
    }

    @Override
    protected void initView() {
        setTitle("程序出错了");
    }

    @Override
    protected void initData() {
        // The details are read from the intent that CustomActivityOnCrash uses to start this
        // screen.
        mTvDetails.setText(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));
    }

    public void onBtnRestartClicked() {
        CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        // Without a config in the intent there is nothing to restart with, so the screen just
        // closes.
        if (config == null) {
            finish();
            return;
        }
        CustomActivityOnCrash.restartApplication(this, config);
    }
}
