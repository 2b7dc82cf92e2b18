/*
 * Offers a fixed set of tip choices and takes a tip payment through either Alipay or WeChat Pay.
 * payExceptional checks the amount the view reports, wraps it in a Goods and passes it to pay,
 * which picks the route. On the Alipay route, the server's order string goes to the SDK pay task
 * off the main thread, and the returned status is mapped to a toast; only a success is confirmed
 * with the server. On the WeChat route, the presenter subscribes to the bus for a pay-result event
 * before sending the prepay request, then confirms a successful result with the server. Either
 * route calls paySucceed on the view only after the server confirms.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yl.hsstudy.bean.Exceptional;
import com.yl.hsstudy.bean.Goods;
import com.yl.hsstudy.bean.WepayOrderInfo;
import com.yl.hsstudy.event.EventPayResult;
import com.yl.hsstudy.mvp.contract.ExceptionalContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.TencentUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExceptionalPresenter extends ExceptionalContract.Presenter {

    /**
     * Filled on the first getExceptionalList call and kept for the presenter's life, so every
     * later call returns this same list instance.
     */
    private List<Exceptional> mExceptionalList = new ArrayList<>();
    /**
     * Holds the bus subscription for the pending WeChat result; registerEvent sets it and
     * unRegisterEvent disposes and clears it.
     */
    Disposable mDisposable;
    public ExceptionalPresenter(ExceptionalContract.View view) {
        super(view);
    }

    @Override
    public List<Exceptional> getExceptionalList() {
        // Filling only when empty means the six entries are added once. The last entry carries 0
        // and "custom", while the first five carry 1, 3, 6, 8, 12 and "quota".
        if (mExceptionalList.size() == 0) {
            mExceptionalList.add(new Exceptional("1", 1, "quota"));
            mExceptionalList.add(new Exceptional("2", 3, "quota"));
            mExceptionalList.add(new Exceptional("3", 6, "quota"));
            mExceptionalList.add(new Exceptional("4", 8, "quota"));
            mExceptionalList.add(new Exceptional("5", 12, "quota"));
            mExceptionalList.add(new Exceptional("6", 0, "custom"));
        }
        return mExceptionalList;
    }

    /**
     * @param goods
     * @param isAlipay true 支付宝 false 微信
     */
    @Override
    public void pay(Goods goods, boolean isAlipay) {
        // A null goods returns quietly, with no toast and no request.
        if (goods == null) return;
        if (isAlipay) {
            aliPay(goods);
        } else {
            wepay(goods);
        }
    }


    // 支付宝支付
    private void aliPay(Goods goods) {
        // The server builds the order string from the goods' num and price, and only that string
        // is passed on to the SDK.
        addRx2Destroy(new RxSubscriber<String>(Api.getAlipayOrderInfo(goods.getNum(), goods.getPrice())) {
            @Override
            protected void _onNext(String order) {
                doAlipay(order);
            }
        });
    }

    /**
     * 执行支付宝支付
     *
     * @param order
     */
    private void doAlipay(final String order) {
        // payV2 waits for the user to finish in the payment screen, so it runs on the io scheduler
        // and the result map comes back on the main thread for toasts and view calls. Anything
        // thrown inside reaches the error consumer, which shows the failure toast.
        Observable.create((ObservableOnSubscribe<Map<String, String>>) e -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(order, true);
            e.onNext(result);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> alipayResult(result),
                        e -> toast("支付失败"));
    }

    private void alipayResult(Map<String, String> result) {
        result.entrySet();
        String resultStatus = result.get("resultStatus");
        // 9000 支付成功
        switch (resultStatus) {
            // Only "9000" goes on to server confirmation, passing the SDK's "result" entry. Every
            // other status, including unknown ones, just shows a toast.
            case "9000":
                alipayResultConfirm(result.get("result"));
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
     * 支付成功后确认
     *
     * @param result
     */
    private void alipayResultConfirm(String result) {
        // The success toast and paySucceed come only after the server accepts the confirmation.
        // mView is checked because the view may be gone by then.
        addRx2Destroy(new RxSubscriber<String>(Api.alipayResultConfirm(result)) {
            @Override
            protected void _onNext(String s) {
                toast("支付成功");
                if (mView != null) mView.paySucceed();
            }
        });
    }

    /*************************** 微信支付 ***********************************/

    private void wepay(Goods goods) {
        IWXAPI api = TencentUtils.getInstance().getIWXAPI();
        // Same order-fetch pattern as Alipay, except the server returns the prepay fields instead
        // of an order string.
        addRx2Destroy(new RxSubscriber<WepayOrderInfo>(Api.getWepayOrderInfo(goods.getNum(), goods.getPrice())) {
            @Override
            protected void _onNext(WepayOrderInfo info) {
                doWepay(info);
            }
        });

    }

    /**
     * 处理微信支付
     */
    private void doWepay(WepayOrderInfo info) {
        // Subscribing before sendReq means the result event published later cannot arrive before
        // anyone listens.
        registerEvent();
        IWXAPI api = TencentUtils.getInstance().getIWXAPI();
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        // packageValue is a fixed literal; the other fields come from the server's order info,
        // which also supplies the sign.
        req.packageValue = "Sign=WXPay";
        req.sign = info.getSign();
        api.sendReq(req);
    }


    private void registerEvent() {
        // The first event disposes the subscription before confirming, so one payment is confirmed
        // once even if more events follow. Errors from the bus are ignored.
        mDisposable = RxBus.getInstance().register(EventPayResult.class).subscribe(result -> {
            unRegisterEvent();
            wepayResultConfirm(result.getPayResp());
        }, e -> {
        });
        // The same disposable is also handed to addRx2Stop, in addition to the manual disposal in
        // unRegisterEvent.
        addRx2Stop(mDisposable);
    }

    private void unRegisterEvent() {
        // The guard makes a second call harmless, and nulling the field lets a later registerEvent
        // start fresh.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    // 微信支付回调
    private void wepayResultConfirm(PayResp payResp) {
        // errCode 0 shows success at once, then confirms by prepayId and calls paySucceed only
        // after the server replies. -2 and -1 only show a toast, and any other code shows nothing.
        if (payResp.errCode == 0) {
            toast("支付成功");
            addRx2Destroy(new RxSubscriber<String>(Api.wepayResultConfirm(payResp.prepayId)) {
                @Override
                protected void _onNext(String s) {
                    if (mView != null) mView.paySucceed();
                }
            });
        } else if (payResp.errCode == -2) {
            toast("取消支付");
        } else if (payResp.errCode == -1) {
            toast("支付失败");
        }
    }


    @Override
    public void payExceptional(boolean isAlipay) {
        String payMoney = mView.getPayAmount();
        if (TextUtils.isEmpty(payMoney)) {
            toast("打赏金额不能为空!");
            return ;
        }
        // Text such as "abc" makes parseDouble throw NumberFormatException. Text such as "0" or
        // "-5" parses and is stopped by the next check.
        double pay = Double.parseDouble(payMoney);
        if (pay <= 0) {
            toast("打赏金额不能小于或等于0!");
            return ;
        }
        // A tip names no goods, only its amount.
        pay(new Goods("打赏", "", payMoney, null), isAlipay);
    }
}
