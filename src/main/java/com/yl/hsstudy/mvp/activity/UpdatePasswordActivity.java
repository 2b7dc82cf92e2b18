/*
 * Password-change screen whose only action, onBtnSubmitClicked, is wired to the submit button by
 * UpdatePasswordActivity_ViewBinding. It reads the old, new and confirmation InputView texts and
 * passes all three to the presenter's submit as they are; this class makes no checks of its own.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.UpdatePasswordContract;
import com.yl.hsstudy.mvp.presenter.UpdatePasswordPresenter;
import com.yl.hsstudy.widget.InputView;

public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordContract.Presenter>
        implements UpdatePasswordContract.View {



    protected InputView mEtOldPassword;

    protected InputView mEtNewPassword;

    protected InputView mEtConfirmPassword;

    @Override
    protected void initMVP() {
        mPresenter = new UpdatePasswordPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    public void onBtnSubmitClicked() {
        mPresenter.submit(mEtOldPassword.getText(), mEtNewPassword.getText(), mEtConfirmPassword.getText());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }
}
