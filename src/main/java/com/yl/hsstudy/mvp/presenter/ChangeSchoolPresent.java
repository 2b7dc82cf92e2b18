/*
 * Pages the school list, asking Api.getSchoolList for the page from getPage() with an empty second
 * argument after super.getPageData(isRefresh) runs.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.ChangeSchoolContract;
import com.yl.hsstudy.rx.Api;

public class ChangeSchoolPresent extends ChangeSchoolContract.Presenter {

    public ChangeSchoolPresent(ChangeSchoolContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getSchoolList(getPage(), ""));
    }
}
