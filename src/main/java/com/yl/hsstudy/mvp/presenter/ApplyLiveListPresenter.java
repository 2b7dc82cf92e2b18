/*
 * Pages ApplyLive records. Refresh and load-more first run the base hook, then request page
 * getPage() of size getOnePageMaxSize(), both as strings, and pass the result to handleData with
 * the refresh flag.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.ApplyLive;
import com.yl.hsstudy.mvp.contract.ApplyLiveListContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class ApplyLiveListPresenter extends ApplyLiveListContract.Presenter {
    public ApplyLiveListPresenter(ApplyLiveListContract.View view) {
        super(view);
    }

    @Override
    public void getApplyLiveList(String page, String pageSize, final boolean isRefresh) {
        addRx2Destroy(new RxSubscriber<List<ApplyLive>>(Api.getApplyLiveList(page, pageSize)) {

            @Override
            protected void _onNext(List<ApplyLive> applyLives) {
                handleData(applyLives, isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // After the default error handling, the view is told which of the two requests
                // failed so it can stop the matching indicator.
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
        // Example: if getPage() returns 1 and getOnePageMaxSize() returns 20, the request is ("1",
        // "20", true).
        getApplyLiveList(String.valueOf(getPage()), String.valueOf(getOnePageMaxSize()), true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getApplyLiveList(String.valueOf(getPage()), String.valueOf(getOnePageMaxSize()), false);
    }
}
