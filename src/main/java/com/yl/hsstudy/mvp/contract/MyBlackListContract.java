/*
 * Contract for a paged blacklist: the presenter wraps the inherited data list in a
 * MyBlackListAdapter, loads pages, and removes a user by uuid, reporting through the given
 * callback.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.MyBlackListAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.FollowBean;

public interface MyBlackListContract {

    interface View extends BaseCleanListContract.View{

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<MyBlackListAdapter,View, FollowBean> {

        public Presenter(View view) {
            super(view);
            // mData is read right after super(view), so the adapter gets whatever list the base
            // constructor set.
            mAdapter = new MyBlackListAdapter(mData);
        }

        public abstract void getMyBlacklist(boolean isRefresh);

        public abstract void removeBlacklist(String uuid, ICallBack<Object> iCallBack);

    }

}
