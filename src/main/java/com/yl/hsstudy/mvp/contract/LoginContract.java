/*
 * Contract for the login screen: the presenter offers password login, code-based login with a code
 * request, third-party login, and two calls that take an app id, code and secret, while the view
 * exposes its Intent and controls the code button's state and label.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface LoginContract {

    interface View extends IView {

        Intent getIntent();

        void setBtnCodeEnable(boolean enable);

        void setBtnCodeText(String text);

    }

    abstract class Presenter extends APresenter<View> {
        //第三方登录
        public abstract void loginByThird(String openid,String sName,String uuid);

        //密码登录
        public abstract void passwordLogin(String account, String keyword);

        //获取验证码
        public abstract void getCode(String phone);

        //验证码登录
        public abstract void verificationLogin(final String phone, String code);



        /**
         * Parameter order here is code, appid, secret.
         */
        public abstract void getWeChat(String code,String appid, String secret);

        /**
         * Parameter order here is appid, code, secret, unlike getWeChat, so callers must match
         * each signature.
         */
        public abstract void accessToken(String appid, String code, String secret);






        public Presenter(View view) {
            super(view);
        }
    }

}
