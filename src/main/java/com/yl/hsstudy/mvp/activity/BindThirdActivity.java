/*
 * Screen for binding a phone number to a third-party login. launch packs the platform, open id and
 * nickname into intent extras, and initMVP passes that intent to the presenter. onLogin reads
 * these three values back through presenter getters and adds the phone and code typed by the user.
 * The presenter drives the get-code button's enabled state and text through setBtnCodeEnable and
 * setBtnCodeText.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.BindThirdContract;
import com.yl.hsstudy.mvp.presenter.BindThirdPresenter;
import com.yl.hsstudy.widget.InputView;

public class BindThirdActivity extends BaseActivity<BindThirdContract.Presenter> implements BindThirdContract.View {
    ImageView ivTitle;
    InputView mEtPhone;
    InputView mEtCode;
    TextView mBtnGetCode;
    ConstraintLayout clCodeLogin;
    TextView btnLogin;

    public static void launch(Context context, String platform, String openId, String nickName) {
        // The presenter receives this intent whole in initMVP, so these extra keys must match the
        // ones it reads.
        context.startActivity(new Intent(context, BindThirdActivity.class).putExtra("String1", platform).putExtra("String2", openId).putExtra("String3", nickName));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_third;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initMVP() {
        mPresenter = new BindThirdPresenter(this, getIntent());
    }

    @Override
    protected void initView() {

    }

    @Override
    public void setBtnCodeEnable(boolean isEnable) {
        mBtnGetCode.setEnabled(isEnable);
    }

    @Override
    public void setBtnCodeText(String text) {
        mBtnGetCode.setText(text);
    }


    public void onBtnGetCodeClicked() {
        // The phone input is sent as typed, with no check here.
        mPresenter.getCode(mEtPhone.getText());
    }

    public void onLogin() {
        // Login type, open id and nickname come from the presenter; phone and code come from the
        // two inputs.
        mPresenter.bindPhone(mPresenter.getLoginType(), mPresenter.getOpenId(), mEtPhone.getText(),
                mEtCode.getText(), mPresenter.getNickName());
    }

}
