/*
 * Closes the user's account in two steps. getCloseSMSCode requests a code while the view enables
 * and relabels the code button, then applyCloseAccount sends the phone and the code, and the view
 * reports success through applyCloseAccountSucceed.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

/**
 * 注销
 */
public interface CancellationContract {


    interface View extends IView {

        void applyCloseAccountSucceed();

        void setBtnCodeEnable(boolean enable);

        void setBtnCodeText(String text);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 验证手机号码获取验证码
         */
        public abstract void getCloseSMSCode();

        /**
         * 申请注销帐号
         *
         * @param phone 手机号码
         * @param code  验证码
         */
        public abstract void applyCloseAccount(String phone, String code);

    }
}
