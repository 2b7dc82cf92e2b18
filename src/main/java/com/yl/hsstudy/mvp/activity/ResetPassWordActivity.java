/*
 * Collects a new password and its confirmation from two InputView fields and hands both to the
 * presenter on submit. The presenter can ask the view for the phone number ("String1") and whether
 * this is a first login ("boolean1", default false).
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.ResetPassWordContract;
import com.yl.hsstudy.mvp.presenter.ResetPassWordPresenter;
import com.yl.hsstudy.widget.InputView;

public class ResetPassWordActivity extends BaseActivity<ResetPassWordContract.Presenter> implements ResetPassWordContract.View {

    protected InputView mEtNewPassword;
    protected InputView mEtConfirmPassword;
    boolean isFirstLogin = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void initMVP() {
        // The flag is read before the presenter is constructed, so it is already set if the
        // presenter's constructor asks for it.
        isFirstLogin = getIntent().getBooleanExtra("boolean1", false);
        mPresenter = new ResetPassWordPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    /**
     * Read from the intent on each call; returns null when the extra is absent.
     */
    @Override
    public String getPhone() {
        return getIntent().getStringExtra("String1");
    }

    public void onBtnSubmitClicked() {
        mPresenter.resetPassWord(mEtNewPassword.getText(), mEtConfirmPassword.getText());
    }
}
