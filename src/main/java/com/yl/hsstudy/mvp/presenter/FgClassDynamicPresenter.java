/*
 * Pages the class-scope public info feed for the class the teacher selected. The class id is read
 * from Config on every page request, so a class change takes effect on the next load.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.mvp.contract.FgClassDynamicContract;
import com.yl.hsstudy.rx.Api;

public class FgClassDynamicPresenter extends FgClassDynamicContract.Presenter{


    public FgClassDynamicPresenter(FgClassDynamicContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isLoadmore) {
        super.getPageData(isLoadmore);
        setDataSource(Api.getPublicInfo(getPage(),  "class", Config.getInstance().getTeacherSelectedClassId()));
    }
}
