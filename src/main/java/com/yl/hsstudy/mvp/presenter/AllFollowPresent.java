/*
 * Loads recommended users into an adapter built over the base class's mData, and follows a chosen
 * set of user ids. Refresh and load-more both call getAllFollow and pass handleData whether the
 * list is being refreshed. addFollow reports its outcome only through the given callback.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.adapter.AllFollowAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.bean.RecommendUser;
import com.yl.hsstudy.mvp.contract.AllFollowContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class AllFollowPresent extends AllFollowContract.Presenter {

    public AllFollowPresent(AllFollowContract.View view) {
        super(view);
        // The adapter wraps mData from the base class, the list that handleData is given the
        // results for.
        mAdapter=new AllFollowAdapter(mData);
    }

    @Override
    public void addFollow(List<String> strings, final ICallBack<Object> callBack) {
        addRx2Destroy(new RxSubscriber<Object>(Api.addFollow(strings)) {

            @Override
            protected void _onNext(Object ob) {
                callBack.onSucceed(ob);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // The default error handling runs first, then the caller is told through onFailed,
                // so callBack must not be null.
                callBack.onFailed();
            }
        });
    }

    @Override
    public void getAllFollow(final boolean isRefresh) {
        // The request carries no page number, so the isRefresh flag is the only difference between
        // a refresh and a load-more here.
        addRx2Destroy(new RxSubscriber<List<RecommendUser>>(Api.getRecommendUser()) {

            @Override
            protected void _onNext(List<RecommendUser> recommendUsers) {
                // A null or empty result still shows the no-results toast and is then passed to
                // handleData with the flag.
                if (recommendUsers == null || recommendUsers.size() == 0) {
                    toast("无搜索结果！");
                }
                handleData(recommendUsers, isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getAllFollow(true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getAllFollow(false);
    }
}
