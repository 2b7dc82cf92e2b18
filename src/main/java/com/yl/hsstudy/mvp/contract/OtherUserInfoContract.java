/*
 * Contract for another user's profile page; the view has no callbacks, so following a list of
 * users or unfollowing one reports only through the ICallBack passed in.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

import java.util.List;

public interface OtherUserInfoContract {

    interface View extends IView{

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void cancelFollow(String follow,ICallBack<Object> iCallBack);

        public abstract void addFollow(List<String> followLs,ICallBack<Object> iCallBack);
    }

}
