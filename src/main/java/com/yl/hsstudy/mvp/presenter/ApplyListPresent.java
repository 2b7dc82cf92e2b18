/*
 * Pages a bind list filtered by a type that is read once from the launching intent.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.yl.hsstudy.mvp.contract.ApplyListContract;
import com.yl.hsstudy.rx.Api;

public class ApplyListPresent extends ApplyListContract.Presenter {
    private String type = "";

    public String getType() {
        return type;
    }

    public ApplyListPresent(ApplyListContract.View view, Intent intent) {
        super(view);
        // If the intent has no "type" extra this is null, which replaces the "" default.
        type = intent.getStringExtra("type");

    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // The base call runs before getPage() is read for this request.
        setDataSource(Api.getBindList(getPage(),type));
    }


}
