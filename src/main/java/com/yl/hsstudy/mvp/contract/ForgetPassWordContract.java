/*
 * Declares a forgotten-password screen. The presenter requests a code and resets the password,
 * each for a phone number. It drives the code button's text and enabled state through the view.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

/**
 * @Description: 忘记密码
 */
public interface ForgetPassWordContract {
    interface View extends IView {
        void setBtnCodeText(String text);

        void setBtnCodeEnable(boolean b);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getCode(String phone);

        public abstract void resetPassWord(String phone);
    }
}
