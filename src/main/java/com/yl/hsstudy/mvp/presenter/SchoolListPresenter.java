/*
 * Runs a paged school search. onRefresh and onLoadMore both call getSchoolList with the query,
 * city and page from the base presenter, and isRefresh decides which view callbacks get the data
 * or the error.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.School;
import com.yl.hsstudy.mvp.contract.SchoolListContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class SchoolListPresenter extends SchoolListContract.Presenter {

    public SchoolListPresenter(SchoolListContract.View view) {
        super(view);
    }

    @Override
    public void getSchoolList(String name, String cityName, String page, final boolean isRefresh) {
        addRx2Destroy(new RxSubscriber<List<School>>(Api.getSchoolList(name, cityName, page)) {
            @Override
            protected void _onNext(List<School> schoolList) {
                // The base presenter's handleData receives the list together with isRefresh, so
                // one callback serves both replacing and appending.
                handleData(schoolList, isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // The error goes to the callback that matches the request, so a failed page load
                // does not reset a refresh, and a failed refresh does not reset a page load.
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
        // The base call runs before getPage() is read, so the page that is requested reflects any
        // change that call makes.
        super.onRefresh();
        getSchoolList(getCondition(), getCityName(), String.valueOf(getPage()), true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The base call runs before getPage() is read, so this request uses the page it leaves
        // set.
        getSchoolList(getCondition(), getCityName(), String.valueOf(getPage()), false);
    }
}
