/*
 * Presenter for a paged list of recorded videos for one channel id, read once from the launching
 * intent. An optional query date filters the list and changes how the page number is chosen.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.hsstudy.mvp.contract.LiveVideoContract;
import com.yl.hsstudy.rx.Api;

public class LiveVideoPresenter extends LiveVideoContract.Presenter {
    private String mQueryVideoDate;
    private final String mCid;


    public LiveVideoPresenter(LiveVideoContract.View view,
                              Intent intent) {
        super(view);
        mCid = intent.getStringExtra("String2");
    }

    @Override
    public void getPageData(boolean isLoadMore) {
        super.getPageData(isLoadMore);
        // With no query date the normal page from getPage() is used; once a date is set the page
        // is always 1, so a filtered query never pages further.
        if (TextUtils.isEmpty(mQueryVideoDate)) {
            mPage = getPage();
        } else {
            mPage = 1;
        }

        setDataSource(Api.getLiveVideoList(mPage, mCid, mQueryVideoDate));
    }

    @Override
    public void setQueryVideoDate(String date) {
        mQueryVideoDate = date;
    }

    @Override
    public String getQueryVideoDate() {
        return mQueryVideoDate;
    }
}
