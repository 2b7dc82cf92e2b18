/*
 * Contract for sending user feedback; the outcome reaches the view through feedBackSucceed or
 * feedBackFailed.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface UserFeedbackContract {
    interface View extends IView {

        void feedBackSucceed();

        void feedBackFailed();

    }

    abstract class Presenter extends APresenter<UserFeedbackContract.View> {

        public Presenter(UserFeedbackContract.View view) {
            super(view);
        }

        /**
         * Takes a phone number with the feedback content.
         */
        public abstract void userFeedBack(String phoneNumber ,String content);
    }
}
