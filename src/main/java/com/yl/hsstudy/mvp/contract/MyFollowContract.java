/*
 * Follow list contract: unfollowing by uuid is reported through the view's cancelScuess, while
 * blacklisting by uuid reports only through the ICallBack passed in.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.FollowBean;

public interface MyFollowContract {

    interface View extends IListView{

        void cancelScuess();

    }

    abstract class Presenter extends AListPresenter<View,FollowBean> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void cancelFollow(String uuid);

        public abstract void blacklisted(String uuid, ICallBack<Object> iCallBack);

    }

}
