/*
 * Loads the users who can be added as task recipients for a class and routes them through
 * handleData. Errors are reported as refresh or load-more failures depending on the flag.
 * onRefresh and onLoadMore both re-request with the class code from getClassCode, differing only
 * in that flag.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.AddTaskRecipientContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class AddTaskRecipientPresenter extends AddTaskRecipientContract.Presenter{

    public AddTaskRecipientPresenter(AddTaskRecipientContract.View view) {
        super(view);
    }

    @Override
    public void getAddTaskRecipient(final String classCode, final boolean isRefresh) {
        addRx2Destroy(new RxSubscriber<List<User>>(Api.getAddTaskRecipient(classCode)) {
            @Override
            protected void _onNext(List<User> o) {
                handleData(o, isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // The flag captured when the request was made decides which error state the view
                // shows.
                if (isRefresh) {
                    mView.refreshError();
                } else {
                    mView.loadMoreError();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getAddTaskRecipient(getClassCode(), true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getAddTaskRecipient(getClassCode(), false);
    }
}
