// Stand-in for the NetEase live player SDK's NELivePlayer (com.netease.neliveplayer.sdk), a
// live/vod stream player. No video is decoded here: the stand-in keeps its source, position and
// play state, and calls the listeners as a player would (prepareAsync -> onPrepared, seekTo ->
// onSeekComplete), posted on the main looper. A player without a source answers onError.
package com.netease.neliveplayer.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.netease.neliveplayer.sdk.model.NESDKConfig;

import java.io.IOException;

public class NELivePlayer {

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(NELivePlayer player, int width, int height, int sarNum, int sarDen);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(NELivePlayer player);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(NELivePlayer player, int percent);
    }

    public interface OnErrorListener {
        boolean onError(NELivePlayer player, int what, int extra);
    }

    public interface OnCompletionListener {
        void onCompletion(NELivePlayer player);
    }

    public interface OnInfoListener {
        boolean onInfo(NELivePlayer player, int what, int extra);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener mOnPrepared;
    private OnVideoSizeChangedListener mOnVideoSizeChanged;
    private OnSeekCompleteListener mOnSeekComplete;
    private OnBufferingUpdateListener mOnBufferingUpdate;
    private OnErrorListener mOnError;
    private OnCompletionListener mOnCompletion;
    private OnInfoListener mOnInfo;
    private String mDataSource;
    private long mPosition;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mReleased;

    public static void init(Context context, NESDKConfig config) {
    }

    public static NELivePlayer create() {
        return new NELivePlayer();
    }

    public void reset() {
        mHandler.removeCallbacksAndMessages(null);
        mDataSource = null;
        mPosition = 0;
        mPrepared = false;
        mPlaying = false;
    }

    public void setHardwareDecoder(boolean hardware) {
    }

    public void setBufferStrategy(int strategy) {
    }

    /**
     * The holder is ignored, so nothing is ever drawn on the surface, unlike the SDK player, which
     * renders the video into it.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void setPlaybackTimeout(long timeout) {
    }

    public void setDataSource(String path) throws IOException {
        mDataSource = path;
    }

    public void prepareAsync() {
        mPrepared = false;
        mHandler.post(() -> {
            if (mReleased) {
                return;
            }
            if (TextUtils.isEmpty(mDataSource)) {
                if (mOnError != null) mOnError.onError(this, -1, 0);
                return;
            }
            mPrepared = true;
            if (mOnPrepared != null) mOnPrepared.onPrepared(this);
        });
    }

    /** Changes the source of a prepared player, which prepares again at position 0. */
    public void switchContentUrl(String path) {
        mDataSource = path;
        mPosition = 0;
        mPlaying = false;
        prepareAsync();
    }

    public void start() {
        if (mPrepared) mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(long msec) {
        mPosition = msec;
        mHandler.post(() -> {
            if (!mReleased && mOnSeekComplete != null) mOnSeekComplete.onSeekComplete(this);
        });
    }

    /** Nothing is decoded, so the stream has no known length. */
    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return mPosition;
    }

    /**
     * Width and height are always 0 here, while the SDK player reports the size of the decoded
     * video.
     */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mReleased = true;
        mPlaying = false;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        mOnPrepared = l;
    }

    /**
     * The video-size, buffering, completion and info listeners are stored but never called by this
     * stub, unlike the SDK player, which calls them during playback.
     */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        mOnVideoSizeChanged = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        mOnSeekComplete = l;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        mOnBufferingUpdate = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        mOnError = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        mOnCompletion = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        mOnInfo = l;
    }
}
