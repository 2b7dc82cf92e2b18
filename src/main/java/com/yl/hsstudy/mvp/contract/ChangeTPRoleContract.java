/*
 * Switches to another third-party-login role: tpRoleChangeLogin performs the role-switch login
 * with the given token, and the view adds nothing to IView.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

/**
 * 切换第三方登录角色
 */
public interface ChangeTPRoleContract {

    interface View extends IView {

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 切换第三方角色登录
         *
         * @param token token
         */
        public abstract void tpRoleChangeLogin(String token);

    }
}
