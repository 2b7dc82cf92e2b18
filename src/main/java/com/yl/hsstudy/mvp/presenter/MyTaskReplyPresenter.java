/*
 * Loads the comments on one task into a refreshable list. A refresh always refetches the comments
 * for the task held in mTaskInfo.
 */
package com.yl.hsstudy.mvp.presenter;

import android.os.Bundle;

import com.yl.hsstudy.bean.TaskComment;
import com.yl.hsstudy.mvp.contract.MyTaskReplyContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class MyTaskReplyPresenter extends MyTaskReplyContract.Presenter {

    public MyTaskReplyPresenter(MyTaskReplyContract.View view, Bundle bundle) {
        super(view, bundle);
    }

    @Override
    public void getMyTaskComment(String id, final boolean isRefresh) {
        addRx2Destroy(new RxSubscriber<List<TaskComment>>(Api.getMyTaskComment(id)) {
            @Override
            protected void _onNext(List<TaskComment> taskComments) {
                // handleData gets the same flag that decides between refreshError and
                // loadMoreError on failure.
                handleData(taskComments,isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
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
        // The base refresh runs first, then the whole comment list for this task is fetched again
        // as a refresh.
        super.onRefresh();
        getMyTaskComment(mTaskInfo.getId(),true);
    }
}
