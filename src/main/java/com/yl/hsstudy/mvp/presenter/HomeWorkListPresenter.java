/*
 * Supplies the paged homework list and picks the request by role: teachers get works tied to the
 * intent's id and their role name, and everyone else gets their own submitted works.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.mvp.contract.HomeWorkListContract;
import com.yl.hsstudy.rx.Api;

public class HomeWorkListPresenter extends HomeWorkListContract.Presenter {

    private final String mId;
    /**
     * The role is read once at construction.
     */
    private boolean mIsTeacher;

    public HomeWorkListPresenter(HomeWorkListContract.View view, Intent i) {
        super(view);
        mId = i.getStringExtra("String1");
        mIsTeacher = Config.getInstance().isTeacher();
    }

    @Override
    public void getPageData(boolean isRefresh) {
        // The base call runs first so getPage() reflects this refresh or load-more.
        super.getPageData(isRefresh);
        if (mIsTeacher) {
            String type = Config.getInstance().getRoleName();
            setDataSource(Api.catWork(getPage(), type, mId));
        } else {
            setDataSource(Api.getSubmitWork(getPage()));
        }
    }

}
