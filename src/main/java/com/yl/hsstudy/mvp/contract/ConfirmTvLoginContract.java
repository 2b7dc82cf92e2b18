/*
 * Confirms a TV login by its code: confirmLoginTv takes the TV code and reports through the
 * ICallBack, and the view adds nothing to IView.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

/**
 * 确认电视登录
 */
public interface ConfirmTvLoginContract {


    interface View extends IView {
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 确认Tv登录状态
         */
        public abstract void confirmLoginTv(String tvCode, ICallBack<Object> listener);
    }
}
