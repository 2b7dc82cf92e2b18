/*
 * Supplies the recipe list: after the base page handling runs, Api.getFoodList becomes the data
 * source, with no page argument.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.RecipeContract;
import com.yl.hsstudy.rx.Api;

public class RecipePresenter extends RecipeContract.Presenter {
    public RecipePresenter(RecipeContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getFoodList());
    }
}
