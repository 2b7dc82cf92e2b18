/*
 * Runs a two-step TV login from a scanned QR code. The code's uuId is first validated for the
 * given user, and the view is then told of success with that uuId. confirmLoginTv later sends the
 * same uuId and reports the outcome through a callback.
 */
package com.yl.hsstudy.mvp.presenter;

import android.widget.Toast;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.mvp.contract.TvLoginByQrScanContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

public class TvLoginByQrScanPresenter extends TvLoginByQrScanContract.Presenter {
    public TvLoginByQrScanPresenter(TvLoginByQrScanContract.View view) {
        super(view);
    }

    @Override
    public void scanTvQrCode(String uuId, String userId, String userType) {
        mView.showDialog("校验中...");
        addRx2Destroy(new RxSubscriber(Api.scanTvQrCode(uuId,userId,userType),mView) {
            @Override
            protected void _onNext(Object o) {
                // The uuId is handed back so the view can pass it to confirmLoginTv.
                mView.scanTvQrCodeSucceed(uuId);
            }

            @Override
            protected void _onError(String message) {
                // This override does not call super and shows the server's message directly as a
                // toast.
                Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void confirmLoginTv(String uuId, ICallBack<Object> iCallBack) {
        addRx2Destroy(new RxSubscriber(Api.confirmLoginTv(uuId)) {
            @Override
            protected void _onNext(Object o) {
                iCallBack.onSucceed(o);
            }

            @Override
            protected void _onError(String message) {
                // The base error handling runs first, then the caller is notified through
                // onFailed, which carries no message.
                super._onError(message);
                iCallBack.onFailed();
            }
        });
    }
}
