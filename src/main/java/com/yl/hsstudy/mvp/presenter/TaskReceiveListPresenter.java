/*
 * Lists who has received or read a task, using the same Api.getReaderList call as the detail
 * screen but feeding the base paging through handleData. Only refresh is overridden here, and it
 * always passes true with the base presenter's getId().
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.TaskReceive;
import com.yl.hsstudy.mvp.contract.TaskReceiveListContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class TaskReceiveListPresenter extends TaskReceiveListContract.Presenter {
    public TaskReceiveListPresenter(TaskReceiveListContract.View view) {
        super(view);
    }

    /**
     * The taskId is the only request parameter, so a call with isRefresh false sends the same
     * request and only changes how handleData merges the result.
     */
    @Override
    public void getReaderList(String taskId, final boolean isRefresh) {
        RxSubscriber<List<TaskReceive>> rxSubscriber = new RxSubscriber<List<TaskReceive>>(Api.getReaderList(taskId)) {
            @Override
            protected void _onNext(List<TaskReceive> entity) {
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
        getReaderList(getId(), true);
    }

}
