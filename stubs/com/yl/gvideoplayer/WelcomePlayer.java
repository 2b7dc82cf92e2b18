// Stand-in for com.yl.gvideoplayer.WelcomePlayer (the product maker's own player library, not to be had):
// the player view of the welcome screen, a standard GSY player (stand-in).
package com.yl.gvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class WelcomePlayer extends StandardGSYVideoPlayer {
    public WelcomePlayer(Context context) {
        super(context);
    }

    public WelcomePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomePlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
