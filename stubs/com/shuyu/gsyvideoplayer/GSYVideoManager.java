// Stand-in for GSYVideoPlayer 6.x GSYVideoManager (com.shuyu.gsyvideoplayer): one video plays at a
// time; the manager knows the player that last started and pauses, resumes or releases it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static GSYBaseVideoPlayer sCurrent;

    /** Called by a player that starts; the one playing before it is released. */
    public static void setCurrentPlayer(GSYBaseVideoPlayer player) {
        GSYBaseVideoPlayer old = sCurrent;
        sCurrent = player;
        if (old != null && old != player) {
            old.release();
        }
    }

    public static GSYBaseVideoPlayer getCurrentPlayer() {
        return sCurrent;
    }

    public static void onPause() {
        if (sCurrent != null) sCurrent.onVideoPause();
    }

    public static void onResume() {
        if (sCurrent != null) sCurrent.onVideoResume();
    }

    public static void releaseAllVideos() {
        if (sCurrent != null) sCurrent.release();
        sCurrent = null;
    }

    /** Leaves full screen if the current player is in it; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        if (sCurrent != null && sCurrent.isIfCurrentIsFullscreen()) {
            sCurrent.quitFullscreen();
            return true;
        }
        return false;
    }
}
