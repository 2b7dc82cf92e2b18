/*
 * Supplies the parent member list as the data source for a paged list; the same call is made
 * whatever page is requested.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.AddFollowContract;
import com.yl.hsstudy.rx.Api;

public class AddFollowPresenter extends AddFollowContract.Presenter {

    public AddFollowPresenter(AddFollowContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(final boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.memberParentList());
    }
}
