/*
 * Supplies the paged student list: each page request passes the current page number to the student
 * list API.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.BabyInfoManageContract;
import com.yl.hsstudy.rx.Api;

public class BabyInfoManagePresenter extends BabyInfoManageContract.Presenter {
    public BabyInfoManagePresenter(BabyInfoManageContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isFirst) {
        super.getPageData(isFirst);
        setDataSource(Api.getStudentPageList(getPage()));
    }
}
