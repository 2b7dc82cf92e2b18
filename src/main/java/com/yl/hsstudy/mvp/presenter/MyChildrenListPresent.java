/*
 * Feeds the children list page from the account's child list and opens the add-child screen.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.yl.hsstudy.mvp.activity.AddChildrenActivity;
import com.yl.hsstudy.mvp.contract.MyChildrenListContract;
import com.yl.hsstudy.rx.Api;

public class MyChildrenListPresent extends MyChildrenListContract.Presenter {

    public MyChildrenListPresent(MyChildrenListContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // The child request takes no page number, so each load asks for the whole list.
        setDataSource(Api.getChildList());
    }

    @Override
    public void jumpAddChildren() {

        // Navigation goes through the view rather than starting the activity here.
        Intent intent_1 = new Intent(mContext, AddChildrenActivity.class);
        mView.gotoActivity(intent_1);

    }

    @Override
    public void deleteRegularContact(String ids) {
    }


}
