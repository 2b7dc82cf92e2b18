/*
 * Confirms a TV login with the given value and reports the outcome through the caller's ICallBack.
 * It calls onSucceed with the response object, or onFailed after the base error handling.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.mvp.contract.ConfirmTvLoginContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

/**
 * @描述 确认登陆Activity的Presenter
 **/
public class ConfirmTvLoginPresenter extends ConfirmTvLoginContract.Presenter {

    public ConfirmTvLoginPresenter(ConfirmTvLoginContract.View view) {
        super(view);
    }

    @Override
    public void confirmLoginTv(String con, final ICallBack<Object> callBack) {
        // callBack is used in both the success and error callbacks, so it must not be null.
        addRx2Destroy(new RxSubscriber(Api.confirmLoginTv(con)) {
            @Override
            protected void _onNext(Object object) {
                callBack.onSucceed(object);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        });
    }
}
