/*
 * Loads the user's collected items page by page, passing the current page and an empty second
 * argument to the collect list request.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.MyCollectListContract;
import com.yl.hsstudy.rx.Api;

public class MyCollectListPresenter extends MyCollectListContract.Presenter {

    public MyCollectListPresenter(MyCollectListContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getCollectList(getPage(), ""));
    }
}
