/*
 * Hosts short-video detail pages on top of DragViewActivity and ties the shared GSYVideoManager
 * player to this activity's lifecycle. It resumes playback in onResume and pauses it in onStop.
 * startActivity records the caller's data listener in the inherited static maps, then launches
 * this activity.
 */
package com.yl.hsstudy.mvp.soonvideo;

import android.app.Activity;
import android.content.Intent;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.yanxuwen.dragview.DragViewActivity;

import java.util.HashMap;

public class SoonVideoDragViewActivity extends DragViewActivity {
    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GSYVideoManager.onPause();
    }

    /**
     * Both maps are keyed by the launching activity and created lazily. map_instance gets a null
     * entry for this caller. Passing 0, 0 to overridePendingTransition turns off the default
     * window animation.
     */
    public static void startActivity(Activity context, int index, OnDataListener onDataListener) {
        if (map_instance == null) map_instance = new HashMap<>();
        map_instance.put(context, null);
        if (map_OnDataListener == null) map_OnDataListener = new HashMap<>();
        map_OnDataListener.put(context, onDataListener);
        Intent intent = new Intent(context, SoonVideoDragViewActivity.class);
        getExtra(intent, index);
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }
}
