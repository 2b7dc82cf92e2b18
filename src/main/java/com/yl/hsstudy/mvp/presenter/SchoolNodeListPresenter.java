/*
 * Loads a paged list of content items for one school node into the inherited adapter. onRefresh
 * and onLoadMore let the base presenter run first and then request the current page with the
 * stored school code, class code and node id. Results go to the inherited handleData. A failure
 * goes to the view's refresh or load-more error callback, chosen by which kind of request failed.
 */
package com.yl.hsstudy.mvp.presenter;

import android.os.Bundle;

import com.yl.hsstudy.adapter.SchoolNodeListAdapter;
import com.yl.hsstudy.bean.SchoolNodeContent;
import com.yl.hsstudy.mvp.contract.SchoolNodeListContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class SchoolNodeListPresenter extends SchoolNodeListContract.Presenter {

    public SchoolNodeListPresenter(SchoolNodeListContract.View mView, Bundle bundle) {
        super(mView, bundle);
        // The adapter is built over the inherited mData list.
        mAdapter = new SchoolNodeListAdapter(mData);
    }


    @Override
    public void getNodeContents(String schoolCode, String classCode, String nodeId,
                                String page, boolean isRefresh) {
        addRx2Destroy(new RxSubscriber<List<SchoolNodeContent>>(Api.getNodeContents(schoolCode,
                classCode, nodeId, page)) {
            @Override
            protected void _onNext(List<SchoolNodeContent> p) {
                handleData(p, isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // isRefresh picks which view error callback runs, so the error matches the request
                // that started it.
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
        // The base call comes first, so getPage() is read after any page change it makes.
        super.onRefresh();
        getNodeContents(mSchoolCode, mClassCode, mSchoolNode.getId(),
                String.valueOf(getPage()), true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getNodeContents(mSchoolCode, mClassCode, mSchoolNode.getId(),
                String.valueOf(getPage()), false);
    }
}
