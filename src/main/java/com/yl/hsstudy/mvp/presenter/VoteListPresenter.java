/*
 * Pages through class activities fetched by school and class codes for a list screen. onRefresh
 * and onLoadMore each call their superclass method first, then request the page number getPage
 * reports and pass a flag saying which path started the request. Results go to handleData with
 * that flag; a failure calls the view's refresh or load-more error callback to match.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.yl.hsstudy.bean.ClassActivity;
import com.yl.hsstudy.mvp.contract.VoteListContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class VoteListPresenter extends VoteListContract.Presenter {

    public VoteListPresenter(VoteListContract.View view, Intent intent) {
        super(view, intent);
    }

    @Override
    public void getConsultActivity(String schoolCode, String classCode, String page, final boolean isRefresh) {
        addRx2Destroy(new RxSubscriber<List<ClassActivity>>(Api.getConsultActivity(schoolCode, classCode, page)) {
            @Override
            protected void _onNext(List<ClassActivity> data) {
                //返回数据形式
                handleData(data, isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                if (isRefresh)
                    mView.refreshError();
                else
                    mView.loadMoreError();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The superclass call runs first, so the page number read on the next line is taken after
        // whatever it does.
        super.onRefresh();
        getConsultActivity(getSchoolCode(), getClassCode(), String.valueOf(getPage()), true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getConsultActivity(getSchoolCode(), getClassCode(), String.valueOf(getPage()), false);
    }
}
