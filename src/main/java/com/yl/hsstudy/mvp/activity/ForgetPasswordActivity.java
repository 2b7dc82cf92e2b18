/*
 * Password-reset screen shown without an action bar, with phone and code inputs and two buttons.
 * The click handlers are wired by ForgetPasswordActivity_ViewBinding and forward the typed text to
 * the presenter. The presenter in turn drives the get-code button's enabled state and label
 * through the two view callbacks.
 */
package com.yl.hsstudy.mvp.activity;

import android.widget.Button;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.ForgetPassWordContract;
import com.yl.hsstudy.mvp.presenter.ForgetPassWordPresenter;
import com.yl.hsstudy.widget.InputView;

/**
* @describtion 忘记密码
*/
public class ForgetPasswordActivity extends BaseActivity<ForgetPassWordContract.Presenter> implements ForgetPassWordContract.View {
    
     protected InputView         mEtPhone;
     protected InputView         mEtCode;
    
    protected Button          mBtnGetCode;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initMVP() {
        mPresenter = new ForgetPassWordPresenter(this);
    }

    /**
     * Runs from the binding's debounced listener on R.id.btn_get_code; the phone text goes to the
     * presenter unchecked.
     */
    public void onBtnGetCodeClicked() {
        String phone = mEtPhone.getText();
        mPresenter.getCode(phone);
    }

    /**
     * Only the code is sent here, and the phone is not passed again.
     */
    public void onBtnSubmitClicked() {
        String code = mEtCode.getText();
        mPresenter.resetPassWord(code);
    }

    /**
     * Called by the presenter to lock or unlock the get-code button while a code request is under
     * way.
     */
    @Override
    public void setBtnCodeEnable(boolean isEnable) {
        mBtnGetCode.setEnabled(isEnable);
    }

    @Override
    public void setBtnCodeText(String text) {
        mBtnGetCode.setText(text);
    }

}
