/*
 * Plays a live stream for a viewer. onCreate builds NELivePlayer with the pull URL from the intent
 * and prepares it asynchronously, and the prepared callback starts playback. The SurfaceView
 * callback hands its holder to the player when the surface appears, so video shows once both
 * exist. Player errors, and exceptions while setting the source, show a failure status without
 * closing the screen. onDestroy releases the player.
 */
package com.netease.nim.yl.interactlive.entertainment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.model.NESDKConfig;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.yl.R;

/**
 * A viewer in a live room: plays the room's pull address with NELivePlayer (shown on the
 * SurfaceView once its surface exists) and shows whether the stream is playing.
 */
public class AudienceActivity extends UI implements SurfaceHolder.Callback {
    private static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";
    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    private static final String EXTRA_PULL_URL = "EXTRA_PULL_URL";
    private NELivePlayer mPlayer;
    private TextView mTvStatus;

    /** userId: who is watching (the callers pass the phone or the room's cid). */
    public static void start(Context context, String roomId, String userId, String pullUrl) {
        Intent intent = new Intent(context, AudienceActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_PULL_URL, pullUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audience_activity);
        setTitle("直播间：" + getIntent().getStringExtra(EXTRA_ROOM_ID));
        mTvStatus = findViewById(R.id.tv_audience_status);
        mTvStatus.setText("正在连接直播...");
        SurfaceView surfaceView = findViewById(R.id.sv_audience_video);
        surfaceView.getHolder().addCallback(this);
        findViewById(R.id.btn_audience_close).setOnClickListener(v -> finish());
        NELivePlayer.init(this, new NESDKConfig());
        mPlayer = NELivePlayer.create();
        mPlayer.setOnPreparedListener(new NELivePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(NELivePlayer player) {
                player.start();
                mTvStatus.setText("正在观看直播");
            }
        });
        mPlayer.setOnErrorListener(new NELivePlayer.OnErrorListener() {
            @Override
            public boolean onError(NELivePlayer player, int what, int extra) {
                mTvStatus.setText("直播加载失败");
                return true;
            }
        });
        // Setting the source or preparing can throw; any exception here shows the failure text and
        // leaves the player unprepared.
        try {
            mPlayer.setDataSource(getIntent().getStringExtra(EXTRA_PULL_URL));
            mPlayer.prepareAsync();
        } catch (Exception e) {
            mTvStatus.setText("直播加载失败");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // mPlayer is null once onDestroy has run, so a late surface callback then does nothing.
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected void onDestroy() {
        // The player is released and cleared before super.onDestroy, so later surface callbacks
        // see it gone.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }
}
