/*
 * The view supplies the typed phone number through getPhone, and the abstract getNeteaseIMAccount
 * takes no arguments, so an implementation has to read the number back from the view.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

/**
 * 添加好友
 */
public interface AddFriendContract {

    interface View extends IView {
        /**
         * 获取手机号码
         */
        String getPhone();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 查询手机号码
         */
        public abstract void getNeteaseIMAccount();

    }
}
