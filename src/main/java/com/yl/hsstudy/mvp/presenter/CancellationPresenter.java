/*
 * Drives account cancellation. Requesting an SMS code disables the code button and starts a
 * 60-second countdown that re-enables it, and submitting name and phone reports success to the
 * view.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.CancellationContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CancellationPresenter extends CancellationContract.Presenter {

    private Disposable mTimer;

    public CancellationPresenter(CancellationContract.View view) {
        super(view);
    }

    @Override
    public void getCloseSMSCode() {
        // The button is disabled and the timer started before the request, so both happen even if
        // sending fails.
        mView.setBtnCodeEnable(false);
        startTimer();
        addRx2Destroy(new RxSubscriber(Api.getCloseSMSCode()) {
            @Override
            protected void _onNext(Object object) {
                toast("验证码发送成功");
            }
        });
    }

    @Override
    public void applyCloseAccount(String name, String phone) {
        addRx2Destroy(new RxSubscriber(Api.applyCloseAccount(name, phone)) {
            @Override
            protected void _onNext(Object object) {
                mView.applyCloseAccountSucceed();
            }
        });
    }

    //开启定时任务
    private void startTimer() {
        // interval emits 0, 1, 2… once a second, starting after the first second, so the text
        // reads 60s, 59s … 0s. At tick 60 the value reaches 0 and closeTimer restores the button.
        // Errors are ignored.
        mTimer = Flowable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mView.setBtnCodeText((60 - aLong) + "s");
                    if (60 - aLong <= 0) closeTimer();
                }, throwable -> {
                });
        addRx2Destroy(mTimer);
    }

    //取消定时任务
    private void closeTimer() {
        mView.setBtnCodeEnable(true);
        mView.setBtnCodeText("获取验证码");
        if (mTimer != null && !mTimer.isDisposed())
            mTimer.dispose();
    }
}
