/*
 * Loads the user's published content as a paged list: the base getPageData runs first, then the
 * publish list for getPage() with an empty second argument becomes the data source.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.MyPublishListContract;
import com.yl.hsstudy.rx.Api;

public class MyPublishListPresenter extends MyPublishListContract.Presenter {

    public MyPublishListPresenter(MyPublishListContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getPublishList(getPage(), ""));
    }
}
