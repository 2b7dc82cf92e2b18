/*
 * Screen for requesting account closure. One button asks the presenter for an SMS code. A second
 * button checks the entered code and phone number locally, then passes both to the presenter's
 * applyCloseAccount. The presenter reports back through the View callbacks: setBtnCodeEnable and
 * setBtnCodeText drive the get-code button, and applyCloseAccountSucceed shows a tip dialog whose
 * OK button ends the session and returns to the login screen.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.login.LogoutHelper;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.CancellationContract;
import com.yl.hsstudy.mvp.presenter.CancellationPresenter;
import com.yl.hsstudy.rx.RetrofitUtils;
import com.yl.hsstudy.utils.AppManager;
import com.yl.hsstudy.utils.RegexUtils;
import com.yl.hsstudy.widget.CancellationTipDialog;
import com.yl.hsstudy.widget.InputView;

public class CancellationActivity extends BaseActivity<CancellationContract.Presenter> implements
        CancellationContract.View {
    @BindView(R.id.et_phone)
    InputView mEtPhone;
    @BindView(R.id.et_code)
    InputView mEtCode;
    @BindView(R.id.btn_get_code)
    TextView mBtnGetCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void initMVP() {
        mPresenter = new CancellationPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
    }

    @OnClick(R.id.btn_get_code)
    public void onGetCodeClicked() {
        mPresenter.getCloseSMSCode();
    }

    @OnClick(R.id.btn_logout)
    public void onApplyCancellationClicked() {
        // Checks run in this order: empty code, empty phone, then phone format. The first failure
        // shows a toast and returns, so the presenter is only called with a non-empty code and a
        // phone number that RegexUtils accepts.
        String code = mEtCode.getText();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(CancellationActivity.this, "请输入验证码！", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = mEtPhone.getText();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(CancellationActivity.this, "请输入手机号！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            Toast.makeText(CancellationActivity.this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
            return;
        }
        mPresenter.applyCloseAccount(code, phone);
    }

    @Override
    public void applyCloseAccountSucceed() {
        Toast.makeText(CancellationActivity.this, "申请注销账号成功！", Toast.LENGTH_SHORT).show();
        // Touches outside the dialog do not dismiss it, so a stray tap cannot skip the OK button
        // that runs the logout steps.
        CancellationTipDialog dialog = new CancellationTipDialog(CancellationActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getTvOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Teardown order: log out through LogoutHelper, call Config's exit, clear stored
                // cookies, close any open MainActivity, and only then open LoginActivity and
                // finish this screen.
                LogoutHelper.logout();
                Config.getInstance().exit();
                RetrofitUtils.getInstance().cookieClear();
                AppManager.getInstance().finishActivity(MainActivity.class);
                gotoActivityAndFinish(new Intent(mContext, LoginActivity.class));
            }
        });
    }

    @Override
    public void setBtnCodeEnable(boolean enable) {
        mBtnGetCode.setEnabled(enable);
    }

    @Override
    public void setBtnCodeText(String text) {
        mBtnGetCode.setText(text);
    }
}
