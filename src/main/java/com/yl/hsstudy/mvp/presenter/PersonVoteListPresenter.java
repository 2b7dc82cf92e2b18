/*
 * Loads a class activity by id. The whole activity goes to the view for its header data, and its
 * vote list goes to the base list handling. Only refresh is overridden, so each refresh fetches
 * the full activity again.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.ClassActivity;
import com.yl.hsstudy.bean.VoteInfo;
import com.yl.hsstudy.mvp.contract.PersonVoteListContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

/**
 * 人物投票
 */

public class PersonVoteListPresenter extends PersonVoteListContract.Presenter {

    /**
     * The base presenter keeps this id; onRefresh reads it back with getId.
     */
    public PersonVoteListPresenter(PersonVoteListContract.View view, String id) {
        super(view, id);
    }

    @Override
    public void getActivityDetail(String id, boolean isRefresh) {
        addRx2Destroy(new RxSubscriber<ClassActivity>(Api.getActivityDetail(id)) {
            @Override
            protected void _onNext(ClassActivity obj) {
                mView.initPersonVoteData(obj);
                // A null vote list is passed on to handleData unchanged.
                List<VoteInfo> voteInfo = obj.getVoteInfo();
                handleData(voteInfo, isRefresh);
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getActivityDetail(getId(), true);
    }
}
