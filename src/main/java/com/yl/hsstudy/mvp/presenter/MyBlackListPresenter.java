/*
 * Loads the user's blacklist into the list page and removes entries from it, reporting removal
 * results through a callback supplied by the caller.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.bean.FollowList;
import com.yl.hsstudy.mvp.contract.MyBlackListContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

public class MyBlackListPresenter extends MyBlackListContract.Presenter {


    public MyBlackListPresenter(MyBlackListContract.View view) {
        super(view);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the whole blacklist as a refresh.
        super.onRefresh();
        getMyBlacklist(true);
    }

    /**
     * 我的黑名单
     **/
    @Override
    public void getMyBlacklist(boolean isRefresh) {
        addRx2Destroy(new RxSubscriber<FollowList>(Api.getMyBlacklist()) {

            @Override
            protected void _onNext(FollowList test) {
                // The isRefresh flag given to getMyBlacklist is passed on unchanged to handleData
                // together with the returned rows.
                handleData(test.getInfo(), isRefresh);
            }
        });
    }

    /**
     * 移除黑名单
     **/
    @Override
    public void removeBlacklist(String id, final ICallBack<Object> callBack) {
        addRx2Destroy(new RxSubscriber<Object>(Api.removeBlacklist(id)) {

            @Override
            protected void _onNext(Object object) {
                callBack.onSucceed(object);
            }

            @Override
            protected void _onError(String message) {
                // The inherited error handling runs first, then the callback is told the removal
                // failed; the list itself is not reloaded here.
                super._onError(message);
                callBack.onFailed();
            }
        });
    }

}
