/*
 * Checks whether the student has already answered the homework the view identifies, and sets the
 * submit button from the result.
 */
package com.yl.hsstudy.mvp.presenter;

import android.view.View;

import com.yl.hsstudy.bean.HomeWork;
import com.yl.hsstudy.mvp.contract.HomeWorkContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class HomeWorkPresenter extends HomeWorkContract.Presenter {
    public HomeWorkPresenter(HomeWorkContract.View view) {
        super(view);
    }

    @Override
    public void getStuAnswerHomeWork() {
        addRx2Destroy(new RxSubscriber<List<HomeWork>>(Api.getStuAnswerHomeWork(mView.getHomeWorkId())) {
            @Override
            protected void _onNext(List<HomeWork> homeWorks) {
                // An existing answer hides submit and shows the first reply; a null or empty list
                // leaves submit visible.
                if (homeWorks != null && homeWorks.size() > 0) {
                    mView.setSubmitBtnStatus(View.GONE);
                    HomeWork work = homeWorks.get(0);
                    mView.updateHomeWorkReplyData(work);
                } else {
                    mView.setSubmitBtnStatus(View.VISIBLE);
                }
            }

            @Override
            protected void _onError(String msg) {
                // Errors also leave submit visible, and this handler does not call super._onError.
                mView.setSubmitBtnStatus(View.VISIBLE);
            }
        });
    }
}
