/*
 * Gives the base list presenter paged public info, requesting the public category for the current
 * page with null as the third argument.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.PublicInfoContract;
import com.yl.hsstudy.rx.Api;

/**
 * 推荐列表
 */

public class PublicInfoPresenter extends PublicInfoContract.Presenter {

    public PublicInfoPresenter(PublicInfoContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getPublicInfo(getPage(), "public", null));
    }
}
