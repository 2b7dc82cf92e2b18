/*
 * Fetches vote details for a key id and poll id and returns them through the caller's ICallBack
 * rather than through the view.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.bean.VoteInfo;
import com.yl.hsstudy.mvp.contract.PersonVoteDetailContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

/**
 * 投票详情
 */

public class PersonVoteDetailPresenter extends PersonVoteDetailContract.Presenter {

    public PersonVoteDetailPresenter(PersonVoteDetailContract.View view) {
        super(view);
    }

    @Override
    public void peopleSelect(String keyId, String pollId, ICallBack<List<VoteInfo>> callBack) {
        addRx2Destroy(new RxSubscriber<List<VoteInfo>>(Api.peopleSelect(keyId,pollId)) {
            @Override
            protected void _onNext(List<VoteInfo> obj) {
                callBack.onSucceed(obj);
            }

            // Base error handling runs first; onFailed then tells the caller without the message,
            // so callers cannot tell one failure cause from another.
            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        });
    }
}
