// Stand-in for GSYVideoPlayer 6.x VideoAllCallBack (com.shuyu.gsyvideoplayer.listener): the
// events a player reports. Each gets the url and, in objects, the title and the player.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
