/*
 * Pages the class activity list for the current user's class. Refresh and load-more both pick the
 * class from the user's role and call getActivityList with the page from getPage(). Results go to
 * handleData, and errors are reported as a refresh or load-more failure depending on which call
 * made the request.
 */
package com.yl.hsstudy.mvp.presenter;

import android.os.Bundle;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.ClassActivity;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.ClassActivityContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

/**
 * @描述 班级活动列表页Activity的Presenter
 **/
public class ClassActivityPresenter extends ClassActivityContract.Presenter {

    private User user;

    public ClassActivityPresenter(ClassActivityContract.View view, Bundle bundle) {
        super(view, bundle);
    }

    @Override
    public void getActivityList(String classCode, final boolean isRefresh) {
        // The page number is sent as a string and read when the request is built, after
        // super.onRefresh or super.onLoadMore has run.
        addRx2Destroy(new RxSubscriber<List<ClassActivity>>(Api.getActivityList(classCode, String.valueOf(getPage()))) {
            @Override
            protected void _onNext(List<ClassActivity> activities) {
                handleData(activities, isRefresh);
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
        super.onRefresh();
        user = Config.getInstance().getUser();
        // A default role of "p" selects the child's class id. Any other role uses the class code
        // of the first managed class, so mManageClasses must not be empty.
        if ("p".equals(user.getDefaultDouble())) {
            getActivityList(mChild.getClass_id(), true);
        } else {
            getActivityList(mManageClasses.get(0).getClass_code(), true);
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        user = Config.getInstance().getUser();
        if ("p".equals(user.getDefaultDouble())) {
            getActivityList(mChild.getClass_id(), false);
        } else {
            getActivityList(mManageClasses.get(0).getClass_code(), false);
        }
    }
}
