/*
 * Presenter for a leave-request detail screen that sends either a handle decision or a
 * cancellation for one leave id to the server. Both actions run the same sequence: show a progress
 * dialog, run the request through an RxSubscriber that also gets the view, and on success show a
 * toast, post EventRefresh(7) on RxBus so subscribed screens can reload, then close the activity.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.mvp.contract.LeaveDetailsContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;

public class LeaveDetailsPresenter extends LeaveDetailsContract.Presenter {

    public LeaveDetailsPresenter(LeaveDetailsContract.View view) {
        super(view);
    }

    @Override
    public void handle(String leaveId, String handleType) {
        mView.showDialog("正在提交...");

        addRx2Destroy(new RxSubscriber<String>(Api.workLeaveHandle(leaveId, handleType), mView) {
            @Override
            protected void _onNext(String s) {
                toast("提交成功");
                RxBus.getInstance().send(new EventRefresh(7));
                mView.finishActivity();
            }
        });
    }

    @Override
    public void cancel(String leaveId) {
        mView.showDialog("正在撤销...");

        addRx2Destroy(new RxSubscriber<String>(Api.workCancel(leaveId), mView) {
            @Override
            protected void _onNext(String s) {
                toast("撤销成功");
                RxBus.getInstance().send(new EventRefresh(7));
                mView.finishActivity();
            }
        });
    }
}
