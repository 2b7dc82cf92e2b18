/*
 * Welcome screen contract whose presenter has a single login action.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface WelcomeContract {

    abstract class Presenter extends APresenter<WelcomeContract.View>{

        public Presenter(View iView) {
            super(iView);
        }
        public abstract void login();
    }


    interface View extends IView{

        /**
         * Gives the presenter, which holds only the view, access to the host's launch Intent.
         */
        Intent getIntent();


    }

}
