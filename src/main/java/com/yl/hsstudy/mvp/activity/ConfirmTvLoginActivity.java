/*
 * Confirmation step for a TV login. launch passes a token in the "String1" extra; initData stores
 * it and closes any open TvLoginByQrScanActivity; confirm sends the token to the presenter's
 * confirmLoginTv. On success the callback toasts and closes the screen; on failure it toasts and
 * leaves the screen open. cancel just closes the screen.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.ConfirmTvLoginContract;
import com.yl.hsstudy.mvp.presenter.ConfirmTvLoginPresenter;
import com.yl.hsstudy.utils.AppManager;

public class ConfirmTvLoginActivity extends BaseActivity<ConfirmTvLoginContract.Presenter> implements
        ConfirmTvLoginContract.View {

    private String mToken;

    public static void launch(Context context, String token) {
        Intent intent = new Intent(context, ConfirmTvLoginActivity.class);
        intent.putExtra("String1",token);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_tv_login;
    }

    @Override
    protected void initMVP() {
        mPresenter = new ConfirmTvLoginPresenter(this);

    }

    @Override
    protected void initView() {
        setTitle("登录电视端");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent there is no token, so the screen closes without touching the scan screen.
        if (intent == null) {
            finishActivity();
            return;
        }
        // The scan screen is closed before the token is read, so finishing this screen later
        // leaves neither screen on the stack.
        AppManager.getInstance().finishActivity(TvLoginByQrScanActivity.class);
        mToken = intent.getStringExtra("String1");
    }

    public void confirm() {
        // Because onFailed leaves the screen open, the user can call confirm again with the same
        // stored token.
        mPresenter.confirmLoginTv(mToken,new ICallBack<Object>(){
            @Override
            public void onSucceed(Object data) {
                Toast.makeText(ConfirmTvLoginActivity.this, "登录成功！", Toast.LENGTH_SHORT).show();
                finishActivity();
            }

            @Override
            public void onFailed() {
                Toast.makeText(ConfirmTvLoginActivity.this, "登录失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void cancel() {
        finishActivity();
    }
}
