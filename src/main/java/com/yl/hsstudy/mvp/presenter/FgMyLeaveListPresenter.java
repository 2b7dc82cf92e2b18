/*
 * Supplies a paged list: each page load runs the base setup, then sets Api.getOwnWork for the
 * current page as the data source.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.FgMyLeaveListContract;
import com.yl.hsstudy.rx.Api;

public class FgMyLeaveListPresenter extends FgMyLeaveListContract.Presenter {

    public FgMyLeaveListPresenter(FgMyLeaveListContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean showLoading) {
        super.getPageData(showLoading);
        setDataSource(Api.getOwnWork(getPage()));
    }
}
