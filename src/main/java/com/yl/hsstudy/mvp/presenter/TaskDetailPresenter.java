/*
 * Backs the task detail screen with three independent requests: load the reader list, mark the
 * task as read, and post a comment with a score. Reader list and comment results go to the view.
 * Marking as read gives no feedback at all.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.TaskReceive;
import com.yl.hsstudy.mvp.contract.TaskDetailContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class TaskDetailPresenter extends TaskDetailContract.Presenter {
    public TaskDetailPresenter(TaskDetailContract.View view) {
        super(view);
    }


    @Override
    public void getReaderList(String taskId) {
        addRx2Destroy(new RxSubscriber<List<TaskReceive>>(Api.getReaderList(taskId)) {
            @Override
            protected void _onNext(List<TaskReceive> entity) {
                mView.initReader(entity);
            }
        });
    }

    @Override
    public void confirmRead(String taskId) {
        // Both handlers are empty and skip super._onError, so neither success nor failure reaches
        // the view or the default error handling.
        RxSubscriber rxSubscriber = new RxSubscriber(Api.confirmRead(taskId)) {
            @Override
            protected void _onNext(Object entity) {
            }

            @Override
            protected void _onError(String message) {
            }
        };
        addRx2Destroy(rxSubscriber);
    }

    @Override
    public void commentTask(String id, String content, String score) {
        // Only _onNext is overridden, so a failed comment falls to RxSubscriber's default error
        // handling and commentTaskSucceed is not called.
        addRx2Destroy(new RxSubscriber(Api.commentTask(id, content, score)) {
            @Override
            protected void _onNext(Object entity) {
                mView.commentTaskSucceed();
            }
        });
    }
}
