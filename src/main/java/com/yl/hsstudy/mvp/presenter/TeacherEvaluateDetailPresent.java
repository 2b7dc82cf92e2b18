/*
 * Shows the answers behind one play-room evaluation. The PlayRoom comes from the "bean" extra of
 * the launching Intent, supplies timeId and the title, and triggers the first load right away. The
 * result sets one of three view states: list, no data, or load error.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.yl.hsstudy.bean.PlayRoom;
import com.yl.hsstudy.bean.PlayRoomAnswer;
import com.yl.hsstudy.mvp.contract.TeacherEvaluateDetailContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class TeacherEvaluateDetailPresent extends TeacherEvaluateDetailContract.Presenter {

    private PlayRoom playRoom;

    /**
     * Starts as "" and is replaced only when the Intent carries a PlayRoom. Later
     * getTeacherEvaluateDetail calls reuse whatever value it holds.
     */
    private String timeId = "";

    public TeacherEvaluateDetailPresent(TeacherEvaluateDetailContract.View view, Intent intent) {
        super(view);
        playRoom = (PlayRoom) intent.getSerializableExtra("bean");
        // Without the extra nothing is requested and the title stays unset. mView is used here
        // right after super, so it relies on the base constructor having stored the view.
        if (playRoom != null) {
            timeId = playRoom.getTimeid();
            mView.setActionBarTitle(playRoom.getRoom_name());
            getTeacherEvaluateDetail();
        }
    }

    @Override
    public void getTeacherEvaluateDetail() {
        RxSubscriber<List<PlayRoomAnswer>> rxSubscriber = new RxSubscriber<List<PlayRoomAnswer>>(Api.getGameCommentDetail(timeId)) {
            @Override
            protected void _onNext(List<PlayRoomAnswer> entity) {
                // A null list and an empty list both lead to noData rather than an empty
                // updateList.
                if (entity != null && entity.size() > 0) {
                    mView.updateList(entity);
                } else {
                    mView.noData();
                }
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        };
        addRx2Destroy(rxSubscriber);
    }
}
