/*
 * Page-based presenter for published work: each page load first runs the base paging step, then
 * points the data source at that page for the teacher's selected class with the "parent" argument.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.mvp.contract.DynamicContract;
import com.yl.hsstudy.rx.Api;

public class DynamicPresenter extends DynamicContract.Presenter {

    private final static String TAG = "NoticePresenter";

    public DynamicPresenter(DynamicContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isAppendMore) {
        super.getPageData(isAppendMore);
        setDataSource(Api.getPublishWork(getPage(), "parent", Config.getInstance().getTeacherSelectedClassId()));
    }
}
