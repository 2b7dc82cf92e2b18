/*
 * Pages the teacher info list: after the base getPageData runs, the request for the current page
 * is handed to setDataSource.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.FgGardenerContract;
import com.yl.hsstudy.rx.Api;

public class FgGardenerPresenter extends FgGardenerContract.Presenter {


    public FgGardenerPresenter(FgGardenerContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isLoadmore) {
        super.getPageData(isLoadmore);
        setDataSource(Api.getTeacherInfosList(getPage()));
    }
}
