/*
 * Plays a camera stream with NELivePlayer on a SurfaceView, taking the URL, title and camera id
 * from the "String1", "String2" and "String3" extras. initView hooks the surface callbacks, and
 * initData reads the extras and registers a NIM custom-notification observer. initPlayer builds a
 * player with this activity as every listener, sets the source and prepares it asynchronously.
 * Player callbacks drive the overlays: prepare and seek completion start playback, buffering info
 * toggles the progress view, errors retry up to five times before the error view appears, and size
 * changes refit the surface. A notification for this camera closes the screen.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.socks.library.KLog;
import com.yl.hsstudy.R;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.utils.T;

import java.io.IOException;

public class MonitorPlayerActivity extends BasePlayerActivity {

    private static final String TAG = "MonitorPlayerActivity";
    protected int mVideoWidth;
    protected int mVideoHeight;
    protected int mScreenWidth;
    protected int mScreenHeight;

    protected String mPath;
    protected String mCameraId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_player;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mPath = intent.getStringExtra("String1");
        if (mPath != null) {
            KLog.d(TAG, mPath);
        }
        String title = intent.getStringExtra("String2");
        mTvName.setText(title);
        mCameraId = intent.getStringExtra("String3");
        // 注册监听
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mNotificationObserver, true);
        mIsDestroy = false;
    }

    /**
     * Manual retry from the error view. mLoadErrorCount is not reset, so if this retry fails the
     * error view shows again at once.
     */
    public void onLlLoadErrorClicked() {
        startPlay(mPath);
    }

    @Override
    public void playStart() {
        // With no player there is nothing to start, and the overlays stay as they are.
        if (mNELivePlayer == null) {
            return;
        }
        mNELivePlayer.start();
        mRlLoadProgress.setVisibility(View.GONE);
        mLlLoadError.setVisibility(View.GONE);
    }


    /**
     * Counts playback errors over the whole life of the activity; playError compares it against 5.
     */
    private volatile int mLoadErrorCount = 0;

    /**
     * The first five errors each rebuild the player through startPlay; the sixth and every later
     * one show the error view and hide the progress view.
     */
    private void playError() {
        mLoadErrorCount++;
        if (mLoadErrorCount > 5) {
            if (mLlLoadError != null) {
                mLlLoadError.setVisibility(View.VISIBLE);
            }
            if (mRlLoadProgress != null) {
                mRlLoadProgress.setVisibility(View.GONE);
            }
        } else {
            startPlay(mPath);
        }

    }

    protected void getScreenSize() {
        mScreenWidth = DisplayUtils.getScreenWidth(this);
        mScreenHeight = DisplayUtils.getScreenHeight(this);
    }

    /**
     * Sizes the surface to fit inside the screen while keeping the video's aspect ratio.
     */
    protected void setVideoSize() {
        getScreenSize();

        // Sizes stored by onVideoSizeChanged take priority; the player is asked only when either
        // stored value is zero.
        if (mVideoWidth == 0 || mVideoHeight == 0) {
            // 取得视频的宽高
            mVideoWidth = mNELivePlayer.getVideoWidth();
            mVideoHeight = mNELivePlayer.getVideoHeight();
        }
        // A zero width or height would divide by zero below, so sizing is skipped until real
        // values arrive.
        if (mVideoWidth == 0 || mVideoHeight == 0) {
            return;
        }
        // 得到对应的layout,计算宽高
        ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
        int w = mScreenWidth;
        int h = mScreenHeight;
        int vw = mVideoWidth;
        int vh = mVideoHeight;
        float vf = vw * 1.0f / vh;
        float wf = w * 1.0f / h;
        // Example: screen 1080x1920 gives wf 0.5625, and video 1280x720 gives vf 1.78. Because wf
        // <= vf, the width is 1080 and the height is 1080*720/1280 = 607, in integer math.
        if (wf <= vf) {
            layoutParams.width = w;
            layoutParams.height = w * vh / vw;
        } else {
            layoutParams.height = h;
            layoutParams.width = h * vw / vh;
        }
        mSurfaceView.setLayoutParams(layoutParams);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        KLog.d(TAG, "surfaceCreated: ");
        // Keeps the latest holder, because startPlay passes mSurfaceHolder to initPlayer.
        this.mSurfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        KLog.d(TAG, "surfaceChanged: ");

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        KLog.d(TAG, "surfaceDestroyed: ");
        // The player can't draw without a surface, so it is released as soon as the surface goes
        // away.
        releasePlayer();
    }

    private boolean mIsDestroy = false;
    @Override
    public void onPrepared(NELivePlayer player) {
        // Callbacks that arrive once mOnDestroy is set do nothing.
        if (mOnDestroy) {
            return;
        }
        KLog.d(TAG, "onPrepared");
        playStart();
    }

    @Override
    public void onSeekComplete(NELivePlayer player) {
        if (mOnDestroy) {
            return;
        }
        KLog.d(TAG, "onSeekComplete");
        playStart();
    }

    @Override
    public void onBufferingUpdate(NELivePlayer player, int i) {
        KLog.d(TAG, "onBufferingUpdate: ");
    }

    @Override
    public boolean onError(NELivePlayer player, int what, int extra) {
        if (mOnDestroy) {
            // Returning true marks the error as handled by this listener.
            return true;
        }
        KLog.d(TAG, "播放失败");
        playError();
        return true;
    }

    @Override
    public void onCompletion(NELivePlayer player) {
        if (mOnDestroy) {
            return;
        }
        KLog.d(TAG, "播放结束");
    }

    @Override
    public void onVideoSizeChanged(NELivePlayer player, int width, int height, int sarNum, int sarDen) {
        KLog.d(TAG, "onVideoSizeChanged: ");
        if (mOnDestroy) {
            return;
        }
        // Stored so that setVideoSize uses the callback's values instead of asking the player.
        this.mVideoWidth = width;
        this.mVideoHeight = height;
        setVideoSize();
    }

    @Override
    public boolean onInfo(NELivePlayer player, int what, int extra) {
        KLog.d(TAG, "onInfo: " + what + "----" + extra);
        if (mOnDestroy) {
            return true;
        }
        if (what == 701) {
            // buffering start.
            mLlLoadError.setVisibility(View.GONE);
            mRlLoadProgress.setVisibility(View.VISIBLE);
        } else if (what == 702) {
            // buffering end.
            mRlLoadProgress.setVisibility(View.GONE);
            mLlLoadError.setVisibility(View.GONE);
        }
        // true is returned for every info code, whether or not it was one of the two handled.
        return true;
    }


    /**
     * No-op without an existing player or with an empty path. Otherwise it resets and releases the
     * old player and builds a new one on the current holder. The path is only checked here; the
     * new player loads mPath.
     */
    protected void startPlay(String path) {
        if (mNELivePlayer == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            if (mNELivePlayer != null) {
                mNELivePlayer.reset();
                mNELivePlayer.release();
                mNELivePlayer = null;
            }
            initPlayer(mSurfaceHolder);
            if (mRlLoadProgress != null) {
                mRlLoadProgress.setVisibility(View.VISIBLE);
            }
            if (mLlLoadError != null) {
                mLlLoadError.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playStop() {

    }

    @Override
    public void initPlayer(SurfaceHolder holder) {
        // A new player is created on each call, and startPlay releases the previous one first.
        mNELivePlayer = NELivePlayer.create();
        // 每次都要 reset 一下
        mNELivePlayer.reset();
        mNELivePlayer.setHardwareDecoder(true);
        // 网络下 0,本地0
        mNELivePlayer.setBufferStrategy(0);
        mNELivePlayer.setDisplay(holder);
        mNELivePlayer.setOnVideoSizeChangedListener(this);
        mNELivePlayer.setOnPreparedListener(this);
        mNELivePlayer.setOnSeekCompleteListener(this);
        mNELivePlayer.setOnBufferingUpdateListener(this);
        mNELivePlayer.setOnCompletionListener(this);
        mNELivePlayer.setOnErrorListener(this);
        mNELivePlayer.setOnInfoListener(this);
        try {

            // With an empty path no source is set, but prepareAsync still runs.
            if (!TextUtils.isEmpty(mPath)) {
                mNELivePlayer.setDataSource(mPath);
            }
            // Sets the playback timeout to 10.
            mNELivePlayer.setPlaybackTimeout(10);
        } catch (IOException e) {
            T.showShort(this, "播放失败");
            finish();
            return;
        }
        // The result arrives through onPrepared or onError, both of which are wired to this
        // activity above.
        mNELivePlayer.prepareAsync();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsDestroy = true;
    }

    @Override
    protected void onDestroy() {
        // 移除监听
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mNotificationObserver, false);

        super.onDestroy();
    }

    /**
     * Closes the player when a custom notification arrives whose "camera" field matches
     * mCameraId; only then are the toast, the refresh and the close done.
     */
    private Observer<CustomNotification> mNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            KLog.d(TAG,"mNotificationObserver: ");
            // Missing or non-JSON content throws inside this block and is only printed.
            try {
                if (TextUtils.isEmpty(mCameraId)) {
                    return;
                }
                if (message == null) {
                    return;
                }
                String content = message.getContent();
                JSONObject json = JSONObject.parseObject(content);
                KLog.d(TAG,"mNotificationObserver content :" + json.toJSONString());
                String cameraId = json.getString("camera");
                if (mCameraId.equals(cameraId)) {
                    toast("监控被关闭");
                    RxBus.getInstance().send(new EventRefresh(9));
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
