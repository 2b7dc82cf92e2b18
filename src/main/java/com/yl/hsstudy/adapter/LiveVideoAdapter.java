/*
 * Plays recorded live videos in a list, one GeneralVideo player per row, each showing the video's
 * snapshot as its cover. A single option builder is shared by all rows: each bind overwrites its
 * URL, title and position, then applies them to that row's player with build. The callbacks show
 * the back button only while a player is fullscreen.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.yl.gvideoplayer.GSCallBack;
import com.yl.gvideoplayer.GeneralVideo;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.LiveVideo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * LiveVideoActivity
 */
public class LiveVideoAdapter extends CommonAdapter<LiveVideo> {
    public static final String TAG = "LiveVideoAdapter";
    /**
     * Shared across binds, so values from one row stay set until the next convert overwrites them;
     * every setting a row needs must be set in each call.
     */
    private GSYVideoOptionBuilder mGSVideoOptionBuilder;


    public LiveVideoAdapter(Context context, List<LiveVideo> videoList) {
        super(context, R.layout.item_live_video, videoList);
        mGSVideoOptionBuilder = new GSYVideoOptionBuilder();
    }

    @Override
    protected void convert(ViewHolder holder, LiveVideo entity, final int position) {
        final GeneralVideo gVideoPlayer = holder.getView(R.id.video_item_player);
        String name = entity.getVideoName();
        String url = entity.getOrigUrl();
        String thumbnail = entity.getSnapshotUrl();  //直播视频封面图
        gVideoPlayer.loadCoverImage(thumbnail,R.mipmap.new_banner_3);

        // The play tag and position identify this row's player to the player library, and lazy
        // setup defers applying the URL until playback.
        mGSVideoOptionBuilder.setIsTouchWiget(false)
                .setUrl(url)
                .setSetUpLazy(true)
                .setVideoTitle(name)
                .setCacheWithPlay(true)
                .setAutoFullWithSize(true)
                .setPlayTag(TAG)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position).setVideoAllCallBack(new GSCallBack() {
            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                //显示返回键
                gVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                //列表中不显示返回键
                gVideoPlayer.getBackButton().setVisibility(View.GONE);
            }
        }).build(gVideoPlayer);

        gVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);  //显示标题
        gVideoPlayer.getBackButton().setVisibility(View.GONE);    //列表中不显示返回键
        //设置全屏按键功能
        gVideoPlayer.getFullscreenButton().setOnClickListener(v -> gVideoPlayer.startWindowFullscreen(mContext, true, true));
    }
}
