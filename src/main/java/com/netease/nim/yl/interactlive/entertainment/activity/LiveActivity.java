/*
 * Shows the anchor's room and push address and runs an on-air timer. The toggle sets mStartTime
 * and starts a Runnable that reposts itself every second on the main-thread Handler; a second
 * press stops it. mStartTime doubles as the state, with 0 meaning off air. onCreate reads only the
 * video-mode, room id and push URL extras.
 */
package com.netease.nim.yl.interactlive.entertainment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.yl.R;

import java.util.Locale;

/**
 * The anchor's live room: shows the room, the push address, and a start/stop switch with the time
 * on air. Streaming itself needs NetEase's live-push SDK and a camera, which this build does not
 * have, so the switch only tracks the broadcast's state.
 */
public class LiveActivity extends UI {
    private static final String EXTRA_LIVE_MODE = "EXTRA_LIVE_MODE";
    private static final String EXTRA_VIDEO_MODE = "EXTRA_VIDEO_MODE";
    private static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";
    private static final String EXTRA_CID = "EXTRA_CID";
    private static final String EXTRA_PUSH_URL = "EXTRA_PUSH_URL";
    private static final String EXTRA_PULL_URL = "EXTRA_PULL_URL";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView mTvStatus;
    private Button mBtnToggle;
    private long mStartTime;
    /**
     * Each run recomputes the elapsed time from mStartTime instead of counting ticks, so late
     * ticks cause no drift. For example, 125000 ms gives 125 s and shows "直播中 02:05". Minutes are
     * not wrapped into hours, so 3725 s shows 62:05.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long seconds = (System.currentTimeMillis() - mStartTime) / 1000;
            mTvStatus.setText(String.format(Locale.CHINA, "直播中 %02d:%02d", seconds / 60, seconds % 60));
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * liveMode: the user is the anchor; videoMode: a video (not audio-only) broadcast.
     */
    public static void start(Context context, boolean liveMode, boolean videoMode, String roomId, String cid,
                             String pushUrl, String pullUrl) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(EXTRA_LIVE_MODE, liveMode);
        intent.putExtra(EXTRA_VIDEO_MODE, videoMode);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_CID, cid);
        intent.putExtra(EXTRA_PUSH_URL, pushUrl);
        intent.putExtra(EXTRA_PULL_URL, pullUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity);
        Intent intent = getIntent();
        // A missing video-mode extra counts as video.
        setTitle(intent.getBooleanExtra(EXTRA_VIDEO_MODE, true) ? "视频直播" : "语音直播");
        ((TextView) findViewById(R.id.tv_live_room)).setText("直播间：" + intent.getStringExtra(EXTRA_ROOM_ID));
        ((TextView) findViewById(R.id.tv_live_push_url)).setText("推流地址：" + intent.getStringExtra(EXTRA_PUSH_URL));
        mTvStatus = findViewById(R.id.tv_live_status);
        mBtnToggle = findViewById(R.id.btn_live_toggle);
        mTvStatus.setText("未开播");
        mBtnToggle.setText("开始直播");
        mBtnToggle.setOnClickListener(v -> {
            // mStartTime is 0 only when off air. The first tick is called directly so the status
            // updates at once rather than a second later.
            if (mStartTime == 0) {
                mStartTime = System.currentTimeMillis();
                mBtnToggle.setText("结束直播");
                mTick.run();
            } else {
                stopLive();
            }
        });
        findViewById(R.id.btn_live_close).setOnClickListener(v -> finish());
    }

    private void stopLive() {
        // The pending tick is removed before mStartTime is cleared, so no tick overwrites "直播已结束".
        mHandler.removeCallbacks(mTick);
        mStartTime = 0;
        mTvStatus.setText("直播已结束");
        mBtnToggle.setText("开始直播");
    }

    @Override
    protected void onDestroy() {
        // Without this, the self-reposting tick would keep running after the screen is destroyed.
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }
}
