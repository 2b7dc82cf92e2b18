/*
 * Pages node content for the fixed node id "254" with the other two filters empty, using the base
 * class's current page.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.FgHonorContract;
import com.yl.hsstudy.rx.Api;

public class FgHonorPresenter extends FgHonorContract.Presenter {

    public FgHonorPresenter(FgHonorContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isLoadmore) {
        super.getPageData(isLoadmore);
        setDataSource(Api.getNodeContent(getPage(), "254", "", ""));
    }
}
