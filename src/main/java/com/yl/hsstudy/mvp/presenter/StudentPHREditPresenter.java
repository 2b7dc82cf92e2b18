/*
 * Validates a student health record on the client and, only if every required field is filled,
 * submits it through Api.editPHR. Fields are checked in a fixed order: student name, measure time,
 * height, temperature, weight. The first empty one raises its own toast and stops, so only one
 * message shows per attempt. On success other screens are told to refresh via RxBus, and this
 * screen shows a dialog and closes.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.hsstudy.bean.StudentPHR;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.mvp.contract.StudentPHREditContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;

public class StudentPHREditPresenter extends StudentPHREditContract.Presenter {


    public StudentPHREditPresenter(StudentPHREditContract.View view) {
        super(view);
    }

    @Override
    public void editPHR(StudentPHR info) {
        // TextUtils.isEmpty treats both null and "" as missing, so an unset field and a cleared
        // field fail the same way.
        if (TextUtils.isEmpty(info.getStud_name())) {
            toast("请选择学生");
            return;
        }
        if (TextUtils.isEmpty(info.getCtime())) {
            toast("请设置测量时间");
            return;
        }
        if (TextUtils.isEmpty(info.getStature())) {
            toast("身高不能为空");
            return;
        }
        if (TextUtils.isEmpty(info.getTemperature())) {
            toast("体温不能为空");
            return;
        }
        if (TextUtils.isEmpty(info.getWeight())) {
            toast("体重不能为空");
            return;
        }

        RxSubscriber<String> rxSubscriber = new RxSubscriber<String>(Api.editPHR(info)) {


            @Override
            protected void _onNext(String entity) {
                // The refresh event is posted before the activity finishes, so listeners receive
                // it even though this screen is closing.
                RxBus.getInstance().send(new EventRefresh(6));
                mView.showDialog("提交成功");
                mView.finishActivity();
            }
        };
        addRx2Destroy(rxSubscriber);
    }
}
