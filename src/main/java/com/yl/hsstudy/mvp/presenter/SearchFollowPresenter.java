/*
 * Searches users by account name into a paged list and lets the view follow or unfollow accounts.
 * onRefresh and onLoadMore drive searchUser with the stored condition. A blank input or a failed
 * request ends in the view's refresh or load-more error callback, and results go to the inherited
 * handleData. Follow and unfollow report only through the caller's ICallBack: success passes the
 * response object, failure passes no detail.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.hsstudy.adapter.SearchFollowAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.SearchFollowContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class SearchFollowPresenter extends SearchFollowContract.Presenter {
    public SearchFollowPresenter(SearchFollowContract.View view) {
        super(view);
        mAdapter = new SearchFollowAdapter(mData);
    }

    @Override
    public void searchUser(String accountName, final boolean isRefresh) {
        // A blank condition is rejected before any request, and the matching error callback still
        // runs, the same as for a failed request.
        if (TextUtils.isEmpty(accountName)) {
            toast("请输入要搜索的内容！");
            if (isRefresh) {
                mView.refreshError();
            } else {
                mView.loadMoreError();
            }
        } else {
            addRx2Destroy(new RxSubscriber<List<User>>(Api.searchUser(accountName)) {
                @Override
                protected void _onNext(List<User> list) {
                    // An empty result only adds a hint. It is still passed to handleData, like a
                    // non-empty one.
                    if (list == null || list.size() == 0) {
                        toast("无搜索结果！");
                    }
                    handleData(list, isRefresh);
                }

                @Override
                protected void _onError(String message) {
                    super._onError(message);
                    if (isRefresh) {
                        mView.refreshError();
                    } else {
                        mView.loadMoreError();
                    }
                }
            });
        }
    }

    @Override
    public void addFollow(List<String> accountIds, final ICallBack<Object> callBack) {
        // The subscriber uses the raw type, so the response arrives as Object and is passed to the
        // callback unchanged.
        addRx2Destroy(new RxSubscriber(Api.addFollow(accountIds)) {
            @Override
            protected void _onNext(Object p) {
                callBack.onSucceed(p);
            }

            @Override
            protected void _onError(String message) {
                // The base handler runs first, then the caller learns of the failure without the
                // message.
                super._onError(message);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void cancelFollow(String accountId, final ICallBack<Object> callBack) {
        addRx2Destroy(new RxSubscriber(Api.cancelFollow(accountId)) {
            @Override
            protected void _onNext(Object p) {
                callBack.onSucceed(p);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // mCondition holds the stored search text, so refresh and load more repeat the last
        // search.
        searchUser(mCondition, true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        searchUser(mCondition, false);
    }
}
