/*
 * Shows the paged comments of one task. The constructor wraps the base presenter's mData in a
 * TaskCommentAdapter, so loaded pages appear through that adapter. onRefresh and onLoadMore both
 * fetch comments for mTaskInfo's id at the current page, and isRefresh decides how handleData
 * merges them and which error the view receives.
 */
package com.yl.hsstudy.mvp.presenter;

import android.os.Bundle;

import com.yl.hsstudy.adapter.TaskCommentAdapter;
import com.yl.hsstudy.bean.TaskComment;
import com.yl.hsstudy.mvp.contract.TaskCommentContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class TaskCommentPresenter extends TaskCommentContract.Presenter {

    public TaskCommentPresenter(TaskCommentContract.View view, Bundle bundle) {
        super(view, bundle);
        // Created after super, so the adapter wraps mData as the base constructor left it. The
        // list must stay the same object for the adapter to see updates.
        mAdapter = new TaskCommentAdapter(mData);
    }

    @Override
    public void getTaskComment(String taskId, String page, final boolean isRefresh) {
        RxSubscriber<List<TaskComment>> rxSubscriber = new RxSubscriber<List<TaskComment>>(Api.getTaskComment(taskId, page)) {
            @Override
            protected void _onNext(List<TaskComment> entity) {
                handleData(entity, isRefresh);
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
        };
        addRx2Destroy(rxSubscriber);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The page number is sent as a decimal string, e.g. page 2 becomes "2", because
        // getTaskComment takes it as String.
        getTaskComment(mTaskInfo.getId(), String.valueOf(getPage()), true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getTaskComment(mTaskInfo.getId(), String.valueOf(getPage()), false);
    }

}
