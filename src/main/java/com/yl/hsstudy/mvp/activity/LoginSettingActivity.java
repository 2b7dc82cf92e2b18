/*
 * This screen, like LoginActivity, clears all other activities, Config state and cookies when it
 * opens, and its button then starts MainActivity.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.widget.TextView;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.LoginSettingContract;
import com.yl.hsstudy.mvp.presenter.LoginSettingPresenter;
import com.yl.hsstudy.rx.RetrofitUtils;
import com.yl.hsstudy.utils.AppManager;

public class LoginSettingActivity extends BaseActivity<LoginSettingContract.Presenter> implements LoginSettingContract.View {

    TextView btnLogin;
    private boolean isPasswordLogin = true;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_setting;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void initMVP() {
        mPresenter = new LoginSettingPresenter(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // This makes the settings screen the only remaining activity before the session state is
        // cleared.
        AppManager.getInstance().finishAllActivityExceptAppoint(LoginSettingActivity.class);
        Config.getInstance().exit();
        RetrofitUtils.getInstance().cookieClear();
    }

    public void onViewClicked() {
        // MainActivity starts on top of this screen, which is not finished here.
        startActivity(new Intent(mContext, MainActivity.class));
    }

}
