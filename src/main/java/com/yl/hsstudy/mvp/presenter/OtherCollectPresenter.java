/*
 * Loads another user's collected content page by page, keyed by the mUuid held in the base
 * presenter. Refresh and load-more each call the base method first, then read getPage, then share
 * one request method. That method's isRefresh flag decides whether a failure goes to the view's
 * refresh error state or its load-more error state.
 */
package com.yl.hsstudy.mvp.presenter;

import android.os.Bundle;

import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.mvp.contract.OtherCollectContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class OtherCollectPresenter extends OtherCollectContract.Presenter {

    public OtherCollectPresenter(OtherCollectContract.View view, Bundle bundle) {
        super(view, bundle);
    }

    @Override
    public void getCollectList(String uuid, int page, boolean isRefresh) {
        addRx2Destroy(new RxSubscriber<List<ContentList>>(Api.getCollectList(page, uuid)) {
            @Override
            protected void _onNext(List<ContentList> list) {
                handleData(list, isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // Base error handling has already run; this branch only tells the view which list
                // operation failed, so a failed refresh and a failed page append stay distinct.
                if (isRefresh) {
                    mView.refreshError();
                } else {
                    mView.loadMoreError();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getCollectList(mUuid, getPage(), true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getCollectList(mUuid, getPage(), false);
    }
}
