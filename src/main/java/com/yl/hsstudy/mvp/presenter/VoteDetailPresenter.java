/*
 * Loads one class activity for the vote detail screen and submits a vote choice. Each response
 * goes straight to the view: initVoteData gets the activity, and consultVoteSucceed gets the
 * option list returned after a vote.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.ActivityOption;
import com.yl.hsstudy.bean.ClassActivity;
import com.yl.hsstudy.mvp.contract.VoteDetailContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class VoteDetailPresenter extends VoteDetailContract.Presenter {
    public VoteDetailPresenter(VoteDetailContract.View view) {
        super(view);
    }

    @Override
    public void getActivityDetail(String activityId) {
        addRx2Destroy(new RxSubscriber<ClassActivity>(Api.getActivityDetail(activityId)) {
            @Override
            protected void _onNext(ClassActivity classActivity) {
                mView.initVoteData(classActivity);
            }
        });
    }

    @Override
    public void consultVote(String voteId, String option) {
        // No error handler is overridden here, so failures get only the base subscriber's
        // handling.
        addRx2Destroy(new RxSubscriber<List<ActivityOption>>(Api.consultVote(voteId, option)) {
            @Override
            protected void _onNext(List<ActivityOption> activityOptions) {
                mView.consultVoteSucceed(activityOptions);
            }
        });
    }


}
