/*
 * Feeds the recommendation list by passing the page from getPage and two empty string arguments to
 * Api.getRecommendContent after the base page handling.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.RecommendContract;
import com.yl.hsstudy.rx.Api;

public class RecommendPresenter extends RecommendContract.Presenter {
    public RecommendPresenter(RecommendContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getRecommendContent(getPage(), "",""));
    }
}
