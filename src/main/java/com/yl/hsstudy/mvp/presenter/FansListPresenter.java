/*
 * Lists a user's fans page by page and carries out follow, unfollow and blacklist actions. The
 * uuid given to the constructor goes to the base class, and onRefresh and onLoadMore reuse it as
 * mUuid. Each page's info list goes to handleData, and load errors go to refreshError or
 * loadMoreError by the refresh flag. Each action reports through its ICallBack: onSucceed with the
 * server result, or onFailed on error.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.bean.FollowList;
import com.yl.hsstudy.mvp.contract.FansListContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class FansListPresenter extends FansListContract.Presenter {

    public FansListPresenter(FansListContract.View view, String uuid) {
        super(view, uuid);
    }

    @Override
    public void getFansList(String uuid, boolean isRefresh) {
        // The uuid parameter picks whose fans are listed; the page comes from the base class's
        // current page.
        addRx2Destroy(new RxSubscriber<FollowList>(Api.getFansList(uuid, getPage())) {

            @Override
            protected void _onNext(FollowList followList) {
                handleData(followList.getInfo(), isRefresh);
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                if (isRefresh) {
                    mView.refreshError();
                } else {
                    mView.loadMoreError();
                }
            }
        });
    }

    @Override
    public void addFollow(List<String> userId, ICallBack<Object> callBack) {
        // The raw RxSubscriber makes _onNext receive a plain Object. Taking a list of ids lets one
        // request follow several users.
        addRx2Destroy(new RxSubscriber(Api.addFollow(userId)) {

            @Override
            protected void _onNext(Object o) {
                callBack.onSucceed(o);
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void cancelFollow(String userId, ICallBack<Object> callBack) {
        // Unlike addFollow, this takes a single user id.
        addRx2Destroy(new RxSubscriber(Api.cancelFollow(userId)) {

            @Override
            protected void _onNext(Object o) {
                callBack.onSucceed(o);
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void blacklisted(String uuid, ICallBack<Object> callBack) {
        addRx2Destroy(new RxSubscriber(Api.blacklisted(uuid)) {

            @Override
            protected void _onNext(Object o) {
                callBack.onSucceed(o);
            }

            // Unlike addFollow and cancelFollow, this override skips super._onError, so only the
            // callback reacts to the failure.
            @Override
            protected void _onError(String msg) {
                callBack.onFailed();
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getFansList(mUuid, true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getFansList(mUuid, false);
    }
}
