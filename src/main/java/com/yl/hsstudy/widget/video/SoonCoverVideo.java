package com.yl.hsstudy.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 短视频播放器，点击画面切换播放与暂停
 */
public class SoonCoverVideo extends StandardGSYVideoPlayer {

    public SoonCoverVideo(Context context) {
        super(context);
    }

    public SoonCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Plays a stopped video, pauses a playing one and resumes a paused one.
     */
    public void doubleClick() {
        clickStartIcon();
    }
}
