/*
 * Sends the user's phone number and feedback text to the server, and calls feedBackSucceed on a
 * response or feedBackFailed after the base error handling.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.UserFeedbackContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

public class UserFeedbackPresenter extends UserFeedbackContract.Presenter {
    public UserFeedbackPresenter(UserFeedbackContract.View view) {
        super(view);
    }

    @Override
    public void userFeedBack(String phone, String content) {
        addRx2Destroy(new RxSubscriber(Api.userFeedBack(phone,content)) {
            @Override
            protected void _onNext(Object o) {
                mView.feedBackSucceed();
            }

            @Override
            protected void _onError(String message) {
                // The base error handling runs before the view is told.
                super._onError(message);
                mView.feedBackFailed();
            }
        });
    }
}
