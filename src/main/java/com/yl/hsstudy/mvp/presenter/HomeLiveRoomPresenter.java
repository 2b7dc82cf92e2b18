/*
 * Drives the home screen's list of live rooms and the two ways into a room. onRefresh and
 * onLoadMore let the base presenter update its page state first, then getIndexLive fetches that
 * page. isRefresh picks which error callback the view receives. checkLiveAuth opens the
 * broadcaster screen once the server accepts the room's cid. getLiveState opens the audience
 * screen only when the room is live, and otherwise shows a blocking notice with the room's status.
 */
package com.yl.hsstudy.mvp.presenter;

import android.view.View;

import com.netease.nim.yl.interactlive.entertainment.activity.AudienceActivity;
import com.netease.nim.yl.interactlive.entertainment.activity.LiveActivity;
import com.yl.hsstudy.bean.HomeLiveRoom;
import com.yl.hsstudy.bean.LiveState;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.HomeLiveRoomContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.widget.CancellationTipDialog;

import java.util.List;

public class HomeLiveRoomPresenter extends HomeLiveRoomContract.Presenter {

    public HomeLiveRoomPresenter(HomeLiveRoomContract.View view) {
        super(view);
    }

    @Override
    public void getIndexLive(String page, boolean isRefresh) {
        // The page goes to the request as a string; callers build it from getPage().
        addRx2Destroy(new RxSubscriber<List<HomeLiveRoom>>(Api.getIndexLive(page)) {
            @Override
            protected void _onNext(List<HomeLiveRoom> liveRooms) {
                // isRefresh is passed on to the inherited handleData along with the fetched rooms.
                handleData(liveRooms, isRefresh);
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                // Refresh and load-more failures go to separate view callbacks.
                if (isRefresh) {
                    mView.refreshError();
                } else {
                    mView.loadMoreError();
                }
            }
        });
    }

    @Override
    public void checkLiveAuth(final HomeLiveRoom homeLiveRoom) {
        addRx2Destroy(new RxSubscriber<Object>(Api.checkLiveAuth(homeLiveRoom.getCid())) {
            @Override
            protected void _onNext(Object obj) {
                String roomid = homeLiveRoom.getUuid();
                roomid = homeLiveRoom.getRoomid();
                // Both flags are true, and the room id, cid, push url and pull url all come from
                // the tapped room.
                LiveActivity.start(mContext, true, true, roomid, homeLiveRoom.getCid(), homeLiveRoom.getPushurl(), homeLiveRoom.getRtmppullurl());
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
            }
        });
    }

    @Override
    public void getLiveState(final HomeLiveRoom data) {
        addRx2Destroy(new RxSubscriber<LiveState>(Api.getLiveState(data.getCid())) {
            @Override
            protected void _onNext(LiveState liveState) {
                if (liveState.isLiving()) {
                    String roomid = data.getUuid();
                    roomid = data.getRoomid();
                    // The viewer joins with the signed-in user's phone taken from User.get().
                    AudienceActivity.start(mContext, roomid, User.get().getPhone(), data.getRtmppullurl());
                } else {
                    final CancellationTipDialog cancellationTipDialog = new CancellationTipDialog(mContext);
                    // Touching outside and back both fail to close it, so the OK button below is
                    // the only way out.
                    cancellationTipDialog.setCanceledOnTouchOutside(false);
                    cancellationTipDialog.setCancelable(false);
                    cancellationTipDialog.show();
                    cancellationTipDialog.getTvHint().setText("直播间" + liveState.getStatus() + ",主播还未开播！");
                    cancellationTipDialog.getTvOk().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancellationTipDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        // super runs first so that getPage() returns the page it has just set.
        super.onRefresh();
        getIndexLive(String.valueOf(getPage()), true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getIndexLive(String.valueOf(getPage()), false);
    }
}
