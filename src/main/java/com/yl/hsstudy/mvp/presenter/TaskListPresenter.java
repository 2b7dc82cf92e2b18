/*
 * Shows the paged task list for a class and school. The constructor binds a TaskListAdapter to the
 * base mData. Refresh and load-more both call getTaskList with the base presenter's class and
 * school codes. Unlike the other paged presenters here, no page number is sent, so each request
 * asks for the same set and only isRefresh changes how handleData merges it.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.yl.hsstudy.adapter.TaskListAdapter;
import com.yl.hsstudy.bean.TaskInfo;
import com.yl.hsstudy.mvp.contract.TaskListContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class TaskListPresenter extends TaskListContract.Presenter {

    public TaskListPresenter(TaskListContract.View view, Intent intent) {
        super(view, intent);
        // Must follow super(view, intent), since mData is taken from the base after it is set up.
        mAdapter = new TaskListAdapter(mData);
    }

    @Override
    public void getTaskList(String classCode, String schoolCode, final boolean isRefresh) {
        RxSubscriber<List<TaskInfo>> rxSubscriber = new RxSubscriber<List<TaskInfo>>(Api.getTaskList(classCode, schoolCode)) {
            @Override
            protected void _onNext(List<TaskInfo> entity) {
                handleData(entity, isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // A refresh failure and a load-more failure use different view callbacks, so the
                // matching spinner or footer resets.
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
        getTaskList(getClassCode(), getSchoolCode(), true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getTaskList(getClassCode(), getSchoolCode(), false);
    }

}
