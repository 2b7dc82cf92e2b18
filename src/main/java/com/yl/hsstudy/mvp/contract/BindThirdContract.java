/*
 * Binds a phone number to a third-party login. The presenter reads the login type, open id and
 * nickname from the launching Intent once, in its constructor, and exposes them through getters,
 * yet bindPhone still takes all three as arguments along with the phone and the code. getCode
 * requests a verification code, and the view offers setBtnCodeEnable and setBtnCodeText for the
 * code button.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

/**
 * 绑定手机
 */
public interface BindThirdContract {
    interface View extends IView {

        /**
         * 获取Intent
         */
        Intent getIntent();

        /**
         * 设置btnCode是否可点击
         */
        void setBtnCodeEnable(boolean enable);

        /**
         * 设置btnCode文字
         *
         * @param text 文字
         */
        void setBtnCodeText(String text);
    }

    abstract class Presenter extends APresenter<View> {
        /***************************set、get***********************************/
        protected String loginType;
        /**
         * Protected, so a subclass can read these directly as well as through the getters.
         */
        protected String openId;
        protected String nickName;

        public String getLoginType() {
            return loginType;
        }

        public String getOpenId() {
            return openId;
        }

        public String getNickName() {
            return nickName;
        }

        public Presenter(View view, Intent intent) {
            super(view);
            // The extras are read under the keys "String1", "String2" and "String3", in that
            // order. getStringExtra returns null for a missing key, so the caller that starts this
            // screen has to put all three under exactly these keys.
            loginType = intent.getStringExtra("String1");
            openId = intent.getStringExtra("String2");
            nickName = intent.getStringExtra("String3");
        }


        /**
         * 获取验证码
         *
         * @param phone 手机号码
         */
        public abstract void getCode(String phone);

        /**
         * 三方登录绑定手机号
         *
         * @param phone     手机号码
         * @param code      验证码
         * @param loginType 第三方登录方式
         * @param openId    唯一Id
         * @param nickName  昵称
         */
        public abstract void bindPhone(String phone, String code, String loginType, String openId, String nickName);
    }

}
