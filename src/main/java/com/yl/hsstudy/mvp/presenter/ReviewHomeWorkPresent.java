/*
 * Loads a student's submitted homework by reply id and shows it. After a review is submitted, the
 * same reply is loaded again so the view shows the new status.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.hsstudy.bean.HomeWork;
import com.yl.hsstudy.mvp.contract.ReviewHomeWorkContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class ReviewHomeWorkPresent extends ReviewHomeWorkContract.Presenter {
    public ReviewHomeWorkPresent(ReviewHomeWorkContract.View view) {
        super(view);
    }

    @Override
    public void getStuAnswerHomeWork(String replayId) {
        addRx2Destroy(new RxSubscriber<List<HomeWork>>(Api.getStuAnswerHomeWork(replayId)) {
            @Override
            protected void _onNext(List<HomeWork> data) {
                // Only the first record is shown; a null or empty list gets the same toast as a
                // request error.
                if (data != null && data.size() > 0) {
                    HomeWork homeWork = data.get(0);
                    mView.updateReplyHomeWorkData(homeWork);
                } else {
                    mView.toast("获取学生提交的作业信息失败！");
                }
            }

            @Override
            protected void _onError(String message) {
                mView.toast("获取学生提交的作业信息失败！");
            }
        });
    }

    @Override
    public void examinesHomeWork(final String replayId, String isStatus, String workId, String examinesContent) {
        if (TextUtils.isEmpty(examinesContent)) {
            mView.toast("批阅内容不能为空!");
            return;
        }
        addRx2Destroy(new RxSubscriber<String>(Api.editWorkStatus(workId, isStatus, examinesContent)) {
            @Override
            protected void _onNext(String s) {
                getStuAnswerHomeWork(replayId);
            }
        });
    }
}
