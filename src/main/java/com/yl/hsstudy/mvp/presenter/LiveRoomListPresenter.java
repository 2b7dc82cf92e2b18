/*
 * Presenter for a paged list of live rooms and for entering a chosen room. Refresh and load-more
 * both go through getLiveRoomList, which passes results to the base handleData and reports
 * failures to the view's matching error callback. Opening a room first checks its live state, so
 * only a room that is currently streaming opens the audience screen.
 */
package com.yl.hsstudy.mvp.presenter;

import android.os.Bundle;
import android.view.View;

import com.netease.nim.yl.interactlive.entertainment.activity.AudienceActivity;
import com.yl.hsstudy.bean.LiveInfo;
import com.yl.hsstudy.bean.LiveState;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.LiveRoomListContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.widget.CancellationTipDialog;

import java.util.List;

public class LiveRoomListPresenter extends LiveRoomListContract.Presenter {


    public LiveRoomListPresenter(LiveRoomListContract.View view, Bundle savedInstanceState) {
        super(view, savedInstanceState);
    }

    /**
     * The page is passed as a string because the Api call takes it that way; isRefresh decides
     * whether results replace or extend the list in handleData, and which error callback runs.
     */
    @Override
    public void getLiveRoomList(String page, final boolean isRefresh) {
        addRx2Destroy(new RxSubscriber<List<LiveInfo>>(Api.getLiveList(getSchoolCode(), page)) {
            @Override
            protected void _onNext(List<LiveInfo> list) {
                handleData(list, isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // The base error handling runs first, and then the list is told which kind of load
                // failed so it can stop the matching refresh or load-more indicator.
                if (isRefresh)
                    mView.refreshError();
                else
                    mView.loadMoreError();
            }
        });
    }

    @Override
    public void getLiveState(final LiveInfo liveInfo) {
        addRx2Destroy(new RxSubscriber<LiveState>(Api.getLiveState(liveInfo.getCid())) {
            @Override
            protected void _onNext(LiveState data) {
                // A streaming room opens AudienceActivity with the room id, the logged-in user's
                // phone and the pull URL. Otherwise a dialog that cannot be dismissed by outside
                // touch or back shows the returned status, and only its OK button closes it.
                if (data.isLiving()){
                    AudienceActivity.start(mContext, liveInfo.getRoomid(), User.get().getPhone(), liveInfo.getRtmppullurl());
                } else {
                    CancellationTipDialog cancellationTipDialog = new CancellationTipDialog(mContext);
                    cancellationTipDialog.setCanceledOnTouchOutside(false);
                    cancellationTipDialog.setCancelable(false);
                    cancellationTipDialog.show();
                    cancellationTipDialog.getTvHint().setText("直播间" + data.getStatus() + ",主播还未开播！");
                    cancellationTipDialog.getTvOk().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancellationTipDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // super.onRefresh() runs before getPage() is read, so any page change the base class makes
        // applies to this request.
        super.onRefresh();
        getLiveRoomList(String.valueOf(getPage()), true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getLiveRoomList(String.valueOf(getPage()), false);
    }

}
