/*
 * Loads one class activity by id and passes it to the view. It also signs the user up for an
 * activity, showing a progress dialog and calling applyActivitySucceed on success.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.yl.hsstudy.bean.ClassActivity;
import com.yl.hsstudy.mvp.contract.ClassActivityDetailContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

/**
 * @描述 班级活动详情Activity的Presenter
 **/
public class ClassActivityDetailPresenter extends ClassActivityDetailContract.Presenter {

    public ClassActivityDetailPresenter(ClassActivityDetailContract.View view, Intent intent) {
        super(view, intent);
    }

    @Override
    public void getActivityDetail(final String activityId) {
        addRx2Destroy(new RxSubscriber<ClassActivity>(Api.getActivityDetail(activityId)) {
            @Override
            protected void _onNext(ClassActivity activity) {
                mView.updata(activity);
            }
        });
    }

    @Override
    public void applyActivity(String activityId) {
        mView.showDialog("正在报名中...");
        // Unlike the detail request, the view is handed to the subscriber together with the
        // request; the dialog opened above is not closed in this class.
        addRx2Destroy(new RxSubscriber(Api.applyActivity(activityId), mView) {
            @Override
            protected void _onNext(Object object) {
                mView.applyActivitySucceed();
            }
        });
    }
}
