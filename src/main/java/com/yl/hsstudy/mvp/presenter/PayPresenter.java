/*
 * Pays for a Goods item by Alipay or WeChat Pay. Both paths ask the server for order data using
 * goods.getNum and hand it to the payment SDK. Both then confirm the result with the server before
 * calling the view's paySucceed. Alipay's PayTask blocks, so it runs on an io thread and its
 * result map is read on the main thread. The WeChat result comes back later as an EventPayResult
 * on RxBus, and a one-shot subscription held in mDisposable receives it.
 */
package com.yl.hsstudy.mvp.presenter;

import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yl.hsstudy.bean.Goods;
import com.yl.hsstudy.bean.WepayOrderInfo;
import com.yl.hsstudy.event.EventPayResult;
import com.yl.hsstudy.mvp.contract.PayContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.TencentUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 微信支付、支付宝支付
 */

public class PayPresenter extends PayContract.Presenter {
    private static final String TAG = "PayPresenter";
    /**
     * Subscription waiting for the WeChat Pay result; it is disposed and set to null once the
     * event arrives.
     */
    Disposable mDisposable;

    public PayPresenter(PayContract.View view) {
        super(view);
    }

    @Override
    public void pay(Goods goods, boolean aliPay) {
        // A null goods makes pay do nothing.
        if (goods == null) {
            return;
        }
        if (aliPay) {
            aliPay(goods);
        } else {
            wepay(goods);
        }
    }

    private void aliPay(Goods goods) {
        addRx2Destroy(new RxSubscriber<String>(Api.getAlipayOrderInfo(goods.getNum(), null)) {
            @Override
            protected void _onNext(String orderInfo) {
                doAlipay(orderInfo);
            }
        });
    }

    private void doAlipay(String orderInfo) {
        // payV2 blocks until the payment UI returns, so it runs on Schedulers.io. The result map
        // is observed on the main thread, where toasts and view calls happen. Any thrown error
        // becomes a payment-failed toast.
        Observable.create((ObservableEmitter<Map<String, String>> emitter) -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            emitter.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        map -> alipayResult(map),
                        throwable -> toast("支付失败")
                );
    }

    private void alipayResult(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Log.d(TAG, entry.getKey() + "-->" + entry.getValue());
        }
        // Only status 9000 goes on to server confirmation, using the result entry. Each other
        // listed code, and any unknown value, ends in a toast.
        String status = map.get("resultStatus");
        switch (status) {
            case "9000":
                String re = map.get("result");
                alipayResultConfirm(re);
                break;
            case "8000":
                toast("此订单正在处理中");
                break;
            case "5000":
                toast("重复请求");
                break;
            case "4000":
                toast("支付失败");
                break;
            case "6001":
                toast("支付取消");
                break;
            case "6002":
                toast("网络连接出错");
                break;
            case "6004":
                toast("支付异常");
                break;
            default:
                toast("支付失败");
                break;
        }
    }

    /**
     * The argument is the SDK's result string. paySucceed runs only after the server accepts it,
     * and only if mView is still set.
     */
    private void alipayResultConfirm(String orderInfo) {
        addRx2Destroy(new RxSubscriber<String>(Api.alipayResultConfirm(orderInfo)) {
            @Override
            protected void _onNext(String s) {
                toast("支付成功");
                if (mView != null) {
                    mView.paySucceed();
                }
            }
        });
    }

    private void wepay(Goods goods) {
        TencentUtils.getInstance().getIWXAPI();
        addRx2Destroy(new RxSubscriber<WepayOrderInfo>(Api.getWepayOrderInfo(goods.getNum(), null)) {
            @Override
            protected void _onNext(WepayOrderInfo wepayOrderInfo) {
                doWepay(wepayOrderInfo);
            }
        });
    }

    private void doWepay(WepayOrderInfo w) {
        // The listener is registered before sendReq, so a result posted back through RxBus finds
        // it in place.
        registerEvent();
        IWXAPI wxApi = TencentUtils.getInstance().getIWXAPI();
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = w.getPartnerid();
        req.prepayId = w.getPrepayid();
        req.nonceStr = w.getNoncestr();
        req.timeStamp = w.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = w.getSign();
        // sendReq only reports whether the request was handed off; the payment outcome arrives
        // later as an event.
        boolean b = wxApi.sendReq(req);
        Log.d(TAG, "doWepay: " + b);
    }

    private void registerEvent() {
        mDisposable = RxBus.getInstance().register(EventPayResult.class).subscribe(
                eventPayResult -> {
                    // Unsubscribing first means each payment's result event is handled once.
                    unRegisterEvent();
                    wepayResultConfirm(eventPayResult.getPayResp());
                }, throwable -> {
                }
        );
        addRx2Stop(mDisposable);
    }

    private void unRegisterEvent() {
        // Repeated calls, and calls after disposal, do nothing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    private void wepayResultConfirm(PayResp payResp) {
        // Code 0 shows success at once, then confirms the prepayId with the server before
        // paySucceed. Codes -2 and -1 only show a toast, and any other code does nothing.
        if (payResp.errCode == 0) {
            toast("支付成功");
            addRx2Destroy(new RxSubscriber<String>(Api.wepayResultConfirm(payResp.prepayId)) {
                @Override
                protected void _onNext(String s) {
                    if (mView != null) {
                        mView.paySucceed();
                    }
                }
            });
        } else if (payResp.errCode == -2) {
            toast("取消支付");
        } else if (payResp.errCode == -1) {
            toast("支付失败");
        }
    }
}
