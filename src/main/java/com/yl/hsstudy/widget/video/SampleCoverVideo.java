/*
 * Adds nothing to StandardGSYVideoPlayer: both constructors hand straight to it, so playback and
 * layout are the library's.
 */
package com.yl.hsstudy.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 任务详情及任务回复里的视频播放器
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
