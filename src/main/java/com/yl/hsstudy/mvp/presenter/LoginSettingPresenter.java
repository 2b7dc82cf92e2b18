/*
 * Presenter for the login settings screen; it passes its view to the contract's base presenter and
 * adds no behaviour.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.LoginSettingContract;

import io.reactivex.disposables.Disposable;

public class LoginSettingPresenter extends LoginSettingContract.Presenter{
    private static final String TAG = "LoginPresenter";
    private Disposable mTimer;
    private String mPhone;

    public LoginSettingPresenter(LoginSettingContract.View view) {
        super(view);
    }
}
