/*
 * Contract for changing a password; the view declares no result callback.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface UpdatePasswordContract {

    interface View extends IView {

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * Takes the old password, the new password and its confirmation as three separate strings.
         */
        public abstract void submit(String oldPw, String newPw, String confirmPw);
    }
}
