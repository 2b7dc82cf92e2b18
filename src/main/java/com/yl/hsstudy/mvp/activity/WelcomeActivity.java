/*
 * Full-screen splash screen that asks the presenter to log in two seconds after initView. When
 * gotoActivityAndFinish is called, it releases every GSY video player and turns off full-screen
 * mode on this window before the base class switches screens.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.yl.gvideoplayer.WelcomePlayer;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.WelcomeContract;
import com.yl.hsstudy.mvp.presenter.WelcomePresenter;

public class WelcomeActivity extends BaseActivity<WelcomeContract.Presenter> implements WelcomeContract.View {

    private static final String TAG = "WelcomeActivity";

    protected WelcomePlayer welcomePlayer;


    @Override
    protected void initMVP() {
        mPresenter = new WelcomePresenter(this);
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Runs on a Handler tied to the current thread's looper. The callback checks mPresenter
        // for null before calling login, because it fires 2000 ms later.
        new Handler().postDelayed(() -> {
            if (mPresenter != null){
                mPresenter.login();
            }
        }, 2000);
    }

    @Override
    public void gotoActivityAndFinish(Intent intent) {
        // Releases every GSY player, including the splash video view, before leaving this screen.
        GSYVideoManager.releaseAllVideos();
        // Forces non-full-screen mode on this window before the base class opens the next
        // activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        super.gotoActivityAndFinish(intent);
    }
}
