// Stand-in for com.yl.gvideoplayer.MonitorVideoPlayer (the product maker's own player library, not to be had):
// the full-screen player of a school camera (monitor) stream, a standard GSY player (stand-in).
package com.yl.gvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MonitorVideoPlayer extends StandardGSYVideoPlayer {
    public MonitorVideoPlayer(Context context) {
        super(context);
    }

    public MonitorVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
