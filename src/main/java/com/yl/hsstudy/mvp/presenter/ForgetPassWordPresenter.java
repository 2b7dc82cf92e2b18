/*
 * Runs the first step of a password reset: it requests an SMS code for a phone number, then
 * verifies the code and moves to the reset screen. getCode checks the number, disables the code
 * button, starts a 60-second countdown and sends the request. If the request fails, the countdown
 * stops and the button is enabled again. The phone is stored only when sending succeeds, and
 * resetPassWord verifies against that stored number, so it needs a successful getCode first.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.mvp.activity.ResetPassWordActivity;
import com.yl.hsstudy.mvp.contract.ForgetPassWordContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppUtils;
import com.yl.hsstudy.utils.RegexUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ForgetPassWordPresenter extends ForgetPassWordContract.Presenter {

    /**
     * Null until a code is sent successfully. This number is used for verification and passed to
     * the next screen.
     */
    private String mPhone;
    private Disposable mTimer; // 验证码定时器

    public ForgetPassWordPresenter(ForgetPassWordContract.View view) {
        super(view);
    }

    @Override
    public void getCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
            return;
        }
        if(!RegexUtils.isMobilePhoneNumber(phone)){
            toast(R.string.t_phone_format_error);
            return;
        }
        // The button is disabled and the countdown started before the request, so taps cannot send
        // a second request while one is pending.
        mView.setBtnCodeEnable(false);
        startTimer();
        mView.showDialog("正在获取验证码...");
        addRx2Destroy(new RxSubscriber<String>(Api.getSMSCode("2", phone, AppUtils.getIMEI(mContext, phone))){
            @Override
            protected void _onNext(String s) {
                mPhone = phone;
                toast("验证码发送成功");
                mView.dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                // Base error handling runs first; then the countdown stops and the dialog closes.
                super._onError(message);
                closeTimer();
                mView.dismissDialog();
            }
        });
    }

    @Override
    public void resetPassWord(String code) {
        if (TextUtils.isEmpty(code)) {
            toast(R.string.t_ver_code_is_empty);
            return;
        }
        addRx2Destroy(new RxSubscriber<String>(Api.codeVerification(code, mPhone)) {
            @Override
            protected void _onNext(String s) {
                Intent intent = new Intent(mContext, ResetPassWordActivity.class);
                // The verified phone goes to the reset screen under "String1".
                intent.putExtra("String1", mPhone);
                mView.gotoActivityAndFinish(intent);
            }
        });
    }


    /**
     * @Description: 开启获取验证码定时器
     */
    private void startTimer() {
        // interval emits 0, 1, 2... one second apart, so the label reads 60s after the first
        // second. At tick 60 it shows 0s and closeTimer restores the button. Results are observed
        // on the main thread because the view is updated.
        mTimer = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(
                        AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    mView.setBtnCodeText((60 - aLong) + "s");
                    if (60 - aLong <= 0) {
                        closeTimer();
                    }
                }, throwable -> {
        });
        // The timer is registered with addRx2Destroy, just like the requests.
        addRx2Destroy(mTimer);
    }

    private void closeTimer(){
        mView.setBtnCodeEnable(true);
        mView.setBtnCodeText("获取验证码");
        // Disposes the timer only if it is still running. This method is called both from a tick
        // and from a failed request.
        if(mTimer != null && !mTimer.isDisposed()){
            mTimer.dispose();
        }
    }
}
