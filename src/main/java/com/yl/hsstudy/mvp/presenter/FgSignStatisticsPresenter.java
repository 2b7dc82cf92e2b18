/*
 * Shows sign-in statistics for one class. The constructor reads the class from the intent extra
 * "bean", pushes its base info to the view and keeps its id. Each page load passes that id to
 * Api.getSignStatisticsByClass.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.yl.hsstudy.bean.SignClass;
import com.yl.hsstudy.mvp.contract.FgSignStatisticsContract;
import com.yl.hsstudy.rx.Api;

public class FgSignStatisticsPresenter extends FgSignStatisticsContract.Presenter {

    /**
     * Stays empty when no class is passed, and the empty id is still sent.
     */
    private String mClassId = "";

    public FgSignStatisticsPresenter(FgSignStatisticsContract.View view, Intent intent) {
        super(view);
        // intent must not be null; a missing extra just skips the setup below.
        SignClass signClass = (SignClass) intent.getSerializableExtra("bean");
        if (signClass != null) {
            mClassId = signClass.getId();
            mView.updateBaseInfo(signClass);
        }
    }


    @Override
    public void getPageData(boolean showLoading) {
        super.getPageData(showLoading);
        setDataSource(Api.getSignStatisticsByClass(mClassId));
    }
}
