/*
 * Follows or unfollows another user on the server and reports the outcome through a
 * caller-supplied ICallBack rather than the view. On success, each request passes the raw response
 * object to onSucceed. On failure, it runs the base error handling and then calls onFailed with no
 * details.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.mvp.contract.OtherUserInfoContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

/**
 * 他人信息
 */

public class OtherUserInfoPresenter extends OtherUserInfoContract.Presenter {

    public OtherUserInfoPresenter(OtherUserInfoContract.View view) {
        super(view);
    }

    @Override
    public void addFollow(List<String> uuids, ICallBack<Object> callBack) {
        // The raw RxSubscriber type makes the response arrive as Object. addFollow takes a list,
        // so several uuids can be followed in one request.
        addRx2Destroy(new RxSubscriber(Api.addFollow(uuids)) {
            @Override
            protected void _onNext(Object obj) {
                callBack.onSucceed(obj);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void cancelFollow(String funsId, ICallBack<Object> callBack) {
        addRx2Destroy(new RxSubscriber(Api.cancelFollow(funsId)) {
            @Override
            protected void _onNext(Object obj) {
                callBack.onSucceed(obj);
            }

            @Override
            protected void _onError(String message) {
                // The error message goes only to the base handler; the callback just learns that
                // the request failed.
                super._onError(message);
                callBack.onFailed();
            }
        });
    }
}
