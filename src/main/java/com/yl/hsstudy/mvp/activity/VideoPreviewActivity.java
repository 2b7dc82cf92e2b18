/*
 * Plays one local video given by the intent, with a loading spinner until the player is ready.
 * initView sets up the player listeners before initData gives the path, so the prepared,
 * completion and error callbacks are in place before loading starts. The play icon stands for a
 * paused or finished video, and every branch that stops playback shows it.
 */
package com.yl.hsstudy.mvp.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.VideoView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.widget.loading.AVLoadingIndicatorView;

/**
 * Plays the local video of extra "String1" (the video about to be published). The play icon shows
 * while the video is paused or finished; it and a tap on the video toggle playback.
 */
public class VideoPreviewActivity extends BaseActivity {

    protected VideoView mVideoView;
    protected ImageView mIvPlay;
    protected AVLoadingIndicatorView mProgress;

    @Override
    protected void initMVP() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void initView() {
        setTitle("视频预览");
        viewGone(mIvPlay);
        // Playback only starts once the file is prepared; calling start earlier would have nothing
        // to play.
        mVideoView.setOnPreparedListener(mp -> {
            mProgress.hide();
            mVideoView.start();
        });
        mVideoView.setOnCompletionListener(mp -> viewVisible(mIvPlay));
        // Returning true marks the error as handled, so VideoView does not show its own dialog and
        // the completion listener is not called; the play icon stays hidden.
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            mProgress.hide();
            toast("视频播放失败");
            return true;
        });
        mVideoView.setOnClickListener(v -> onIvPlayClicked());
    }

    @Override
    protected void initData() {
        String path = getIntent().getStringExtra("String1");
        // A missing or empty path closes the screen before the spinner is shown; the return keeps
        // setVideoPath from running.
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        mProgress.show();
        mVideoView.setVideoPath(path);
    }

    public void onIvPlayClicked() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            viewVisible(mIvPlay);
        } else {
            mVideoView.start();
            viewGone(mIvPlay);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and showing the icon means the user comes back to a paused video with the
        // play button ready.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            viewVisible(mIvPlay);
        }
    }

    @Override
    protected void onDestroy() {
        // stopPlayback releases the player before the base class tears the screen down.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
