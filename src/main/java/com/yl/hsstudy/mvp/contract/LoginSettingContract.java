/*
 * Post-login setup contract whose presenter adds nothing to APresenter and whose view only exposes
 * an Intent through getIntent.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

/**
 * 登录完成设置逻辑处理类接口
 */
public interface LoginSettingContract {

    interface View extends IView {

        Intent getIntent();

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

    }

}
