/*
 * Handles taps on live classroom rooms from a paged list. inToRoom picks the room at the given
 * index and falls back to recorded playback when the room data is incomplete. If the current user
 * is the anchor, the view offers a choice between going live and watching the record; anyone else
 * gets a status dialog. One mLoading flag blocks re-entry, and mLiveRoomInfo keeps the room from
 * the last inToRoom call, so anchorIntoRoom and anchorGoToWatchRecord must come after it.
 */
package com.yl.hsstudy.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nim.yl.interactlive.entertainment.activity.AudienceActivity;
import com.netease.nim.yl.interactlive.entertainment.activity.LiveActivity;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.LiveRoomInfo;
import com.yl.hsstudy.mvp.contract.FgLivePageContract;
import com.yl.hsstudy.utils.JumpUtils;
import com.yl.hsstudy.utils.T;

public class FgLivePagePresenter extends FgLivePageContract.Presenter{

    /**
     * Read from bundle key "String1": null when no bundle is given, empty when the key is absent.
     */
    private String mType;
    /**
     * Set while a tap is being handled. Each path that finishes or hands off clears it, and so
     * does cancelRequest.
     */
    private boolean mLoading = false;
    private LiveRoomInfo mLiveRoomInfo;

    public FgLivePagePresenter(FgLivePageContract.View view, Bundle bundle) {
        super(view);
        if (bundle != null) {
            mType = bundle.getString("String1", "");
        }
    }


    @Override
    public void getPageData(boolean showLoading){
        super.getPageData(showLoading);
    }


    @Override
    public void inToRoom(int index) {

        // Repeated taps are ignored until the previous one is finished or cancelled.
        if (mLoading) {
            return;
        }
        mLoading = true;

        // index must be a valid position in the base list, or list.get throws.
        mLiveRoomInfo = mDataList.get(index);
        String mCid = mLiveRoomInfo.getCid();
        String roomId = mLiveRoomInfo.getRoomid();
        String pushStreamUrl = mLiveRoomInfo.getPushurl();
        String rtmpPullUrl = mLiveRoomInfo.getRtmppullurl();
        String manCode = mLiveRoomInfo.getMan_code();

        // If any one of the room id, push URL or pull URL is empty, a toast is shown and the
        // recorded video is played, using the cid and room name.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(pushStreamUrl) || TextUtils.isEmpty(rtmpPullUrl)) {
            T.showShort(mContext, "在线课堂信息错误");
            JumpUtils.jumpLiveVideoPlayView(mContext, mCid, mLiveRoomInfo.getName());
            mLoading = false;
            return;
        }

        // equals is called on the user's uuid, so manCode may be null but the uuid may not.
        if (Config.getInstance().getUser().getUuid().equals(manCode)) {
            // The view lets the anchor pick the next step, which is anchorIntoRoom or
            // anchorGoToWatchRecord, so the guard is released here.
            mView.anchorChoose();
            mLoading = false;
        }else {
            getLiveStatus(mCid, roomId, manCode,rtmpPullUrl);
        }
    }

    @Override
    public void cancelRequest() {
        // Calls onStop and then clears the guard, so the next tap is accepted.
        onStop();
        mLoading = false;
    }

    @Override
    public void anchorIntoRoom() {
        LiveActivity.start(mContext,true,  true, mLiveRoomInfo.getRoomid(), mLiveRoomInfo.getCid(),
                mLiveRoomInfo.getPushurl(), mLiveRoomInfo.getRtmppullurl());
        mLoading = false;
    }

    @Override
    public void anchorGoToWatchRecord() {
        JumpUtils.jumpLiveVideoPlayView(mContext,mLiveRoomInfo.getCid(), mLiveRoomInfo.getName());
    }

    //获取直播间状态
    private void getLiveStatus(String cid, String roomId, String anchorId, String rtmpPullUrl){
        // Shows a progress dialog and leaves mLoading set.
        mView.showDialog("正在获取在线课堂状态...");
    }

    private void startLiving(String roomId, String cid,String rtmpPullUrl){
        // Closes the dialog opened by getLiveStatus before opening the audience screen.
        mView.dismissDialog();

        AudienceActivity.start(mContext,roomId,cid,rtmpPullUrl);
        mLoading = false;
    }
}
