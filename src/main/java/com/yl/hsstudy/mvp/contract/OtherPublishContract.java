/*
 * Contract for another user's published content: the presenter reads that user's uuid from the
 * launch bundle, wraps the inherited data list in an OtherPublishAdapter, and loads pages by state
 * and content id.
 */
package com.yl.hsstudy.mvp.contract;

import android.os.Bundle;

import com.yl.hsstudy.adapter.OtherPublishAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.ContentList;

public interface OtherPublishContract {

    interface View extends BaseCleanListContract.View{

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<OtherPublishAdapter,View, ContentList> {

        protected String mUuid;

        public Presenter(View view, Bundle bundle) {
            super(view);
            // A null bundle throws; a missing "String1" key leaves mUuid null.
            mUuid = bundle.getString("String1");
            mAdapter = new OtherPublishAdapter(mData);
        }

        public abstract void getPublishList(String state,int contentId,boolean isRefresh);
    }

}
