/*
 * Contract for managing the user's works: the presenter wraps the inherited data list in a
 * MyWorksManageAdapter, loads pages by an int id, deletes by id and fetches image data for a
 * source string.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.MyWorksManageAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.ContentList;

public interface MyWorksManageContract {

    interface View extends BaseCleanListContract.View{

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<MyWorksManageAdapter,View,ContentList> {

        public Presenter(View view) {
            super(view);
            // mData is read right after super(view), so the adapter gets the list the base
            // constructor set.
            mAdapter = new MyWorksManageAdapter(mData);
        }

        public abstract void getPublishList(int id,boolean isRefresh);

        public abstract void delContent(int id);

        public abstract void getImageData(final String imageSrc);
    }

}
