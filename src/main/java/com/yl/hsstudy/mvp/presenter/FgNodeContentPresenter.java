/*
 * Loads paged node content by handing Api.getNodeContent for the current page to the base list
 * logic. The node id, type and class id used as filters come from the bundle.
 */
package com.yl.hsstudy.mvp.presenter;

import android.os.Bundle;

import com.yl.hsstudy.mvp.contract.FgNodeContentContract;
import com.yl.hsstudy.rx.Api;

public class FgNodeContentPresenter extends FgNodeContentContract.Presenter {

    private String nodeId;
    private String type;
    private String classId;

    public FgNodeContentPresenter(FgNodeContentContract.View view, Bundle bundle) {
        super(view);
        // Without a bundle, all three filters stay null and are sent as null.
        if (bundle != null) {
            nodeId = bundle.getString("String1");
            type = bundle.getString("String2");
            classId = bundle.getString("String3");
        }
    }

    @Override
    public void getPageData(boolean showLoading) {
        super.getPageData(showLoading);
        setDataSource(Api.getNodeContent(getPage(), nodeId, type, classId));
    }
}
