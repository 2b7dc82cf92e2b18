/*
 * Feeds the index activity list into a paged list, requesting the page the base presenter reports.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.ActivityContract;
import com.yl.hsstudy.rx.Api;

public class ActivityPresenter extends ActivityContract.Presenter {

    public ActivityPresenter(ActivityContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(final boolean isRefresh) {
        super.getPageData(isRefresh);
        // The data source is set after the base call, so getPage reflects that refresh.
        setDataSource(Api.getIndexActivity(getPage()));
    }
}
