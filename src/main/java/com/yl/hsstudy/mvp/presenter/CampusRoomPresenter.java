/*
 * Loads the campus live-room page. A refresh fetches the room list into mLiveRoomList, and every
 * load pages the content of the fixed node mNodeId. Tapping a room goes through inToRoom, which
 * uses the shared mLoading flag to drop taps while one entry is in progress. It then routes to the
 * video playback page, the anchor choice in the view, or a live-status check for audience members.
 * The anchor methods read mLiveRoomInfo, so they must follow an inToRoom call that reached the
 * anchor branch.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.netease.nim.yl.interactlive.entertainment.activity.AudienceActivity;
import com.netease.nim.yl.interactlive.entertainment.activity.LiveActivity;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.LiveRoomInfo;
import com.yl.hsstudy.mvp.contract.CampusRoomContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.JumpUtils;
import com.yl.hsstudy.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 校园直播间的Presenter
 **/
public class CampusRoomPresenter extends CampusRoomContract.Presenter {

    private String mNodeId = "179"; //校园直播间的节点id

    /**
     * True from the start of inToRoom until its path ends. Every exit path and cancelRequest reset
     * it; if one did not, later taps would be ignored.
     */
    private boolean mLoading = false;

    private List<LiveRoomInfo> mLiveRoomList = new ArrayList<>();

    private LiveRoomInfo mLiveRoomInfo;

    public CampusRoomPresenter(CampusRoomContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        // Stored directly here rather than through super.getPageData.
        mIsRefresh = isRefresh;
        //请求直播间信息
        if (isRefresh) {
            // Only a refresh replaces the room list, and a null result keeps the previous rooms.
            // Indexes given to inToRoom therefore refer to the list last announced by
            // updateLiveRoom.
            addRx2Destroy(new RxSubscriber<List<LiveRoomInfo>>(Api.getLiveRoomList("3", "")) {
                @Override
                protected void _onNext(List<LiveRoomInfo> roomInfos) {
                    if (roomInfos != null) {
                        mLiveRoomList.clear();
                        mLiveRoomList.addAll(roomInfos);
                        mView.updateLiveRoom();
                    }
                }
            });
        }
        //请求直播间内容
        setDataSource(Api.getNodeContent(getPage(), mNodeId, "3", ""));
    }

    @Override
    public List<LiveRoomInfo> getLiveRoomList() {
        return mLiveRoomList;
    }

    @Override
    public void inToRoom(int pos) {
        if (mLoading) {
            return;
        }
        mLoading = true;
        // The chosen room stays in mLiveRoomInfo for the anchor methods and the status callback.
        mLiveRoomInfo = mLiveRoomList.get(pos);
        String cid = mLiveRoomInfo.getCid();
        String roomid = mLiveRoomInfo.getRoomid();
        String pushurl = mLiveRoomInfo.getPushurl();
        String rtmppullurl = mLiveRoomInfo.getRtmppullurl();
        String man_code = mLiveRoomInfo.getMan_code();
        // Any one of the three being empty is enough, even for audience members, who never use
        // pushurl. For example, a room with a pull URL but no push URL still goes to playback.
        if (TextUtils.isEmpty(roomid) || TextUtils.isEmpty(pushurl) || TextUtils.isEmpty(rtmppullurl)) {
            //信息不全时跳转到直播视频播放页
            T.showShort(mContext, "在线课堂信息错误");
            JumpUtils.jumpLiveVideoPlayView(mContext, cid, mLiveRoomInfo.getName());
            mLoading = false;
            return;
        }
        // The room's man_code equal to the user's wyy_uuid marks the user as this room's anchor.
        // The flag is released here because the next step waits on the view's choice.
        if (Config.getInstance().getUser().getWyy_uuid().equals(man_code)) {
            //主播入口
            mView.anchorChoose();
            mLoading = false;
        } else {
            //观众入口
            getLiveStatus(cid, roomid, man_code, rtmppullurl);
        }
    }

    @Override
    public void cancelRequest() {
        // mLoading is cleared after onStop so a pending audience status check no longer blocks new
        // taps.
        onStop();
        mLoading = false;
    }

    @Override
    public void anchorIntoRoom() {
        LiveActivity.start(mContext, true, true,
                mLiveRoomInfo.getRoomid(), mLiveRoomInfo.getCid(), mLiveRoomInfo.getPushurl(), mLiveRoomInfo.getRtmppullurl());
        mLoading = false;
    }

    @Override
    public void anchorGoToWatchRecord() {
        JumpUtils.jumpLiveVideoPlayView(mContext, mLiveRoomInfo.getCid(), mLiveRoomInfo.getName());
    }

    //验证在线课堂状态
    private void getLiveStatus(final String cid, final String roomId, final String phone, final String pullUrl) {
        mView.showDialog("正在获取在线课堂状态...");
        addRx2Stop(new RxSubscriber<String>(Api.getLiveStatus(cid)) {
            @Override
            protected void _onNext(String state) {
                //正在直播的房间可以进入直播间
                if ("直播".equals(state) || "直播录制".equals(state)){
                    //进入直播间
                    mView.dismissDialog();
                    AudienceActivity.start(mContext, roomId, phone, pullUrl);
                    mLoading = false;
                }else {
                    mView.dismissDialog();
                    mLoading = false;
                    //跳转到直播视频播放页
                    JumpUtils.jumpLiveVideoPlayView(mContext, cid, mLiveRoomInfo.getName());
                }
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.dismissDialog();
                mLoading = false;
            }
        });
    }
}
