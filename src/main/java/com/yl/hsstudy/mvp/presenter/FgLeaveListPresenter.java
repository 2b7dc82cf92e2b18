/*
 * Pages the leave list in one of two modes fixed at construction: getWaitWork when handleable is
 * true, otherwise getManageWork.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.FgLeaveListContract;
import com.yl.hsstudy.rx.Api;

public class FgLeaveListPresenter extends FgLeaveListContract.Presenter {

    /**
     * Set once in the constructor and read on every page request, so one instance never switches
     * mode.
     */
    private boolean mHandleable = false;

    public FgLeaveListPresenter(FgLeaveListContract.View view, boolean handleable) {
        super(view);
        mHandleable = handleable;
    }

    @Override
    public void getPageData(boolean isLoadmore) {
        super.getPageData(isLoadmore);
        if (mHandleable) {
            setDataSource(Api.getWaitWork(getPage()));
        } else {
            setDataSource(Api.getManageWork(getPage()));
        }
    }
}
