/*
 * Base for screens that play a video stream on a SurfaceView through NELivePlayer. It ties
 * playback to the activity lifecycle and to connectivity changes, and leaves player setup, start
 * and stop to subclasses. onStart registers a connectivity receiver. onStop stops playback,
 * cancels any queued delayed start and unregisters the receiver. onRestart queues a start 1.5 s
 * later. A mobile link type shows the traffic reminder and stops playback. A tap on the reminder
 * or a move to another link type resumes or builds the player. mOnDestroy keeps a queued start
 * from running after destruction.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.model.NESDKConfig;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.socks.library.KLog;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.base.mvp.APresenter;

public abstract class BasePlayerActivity<P extends APresenter> extends BaseActivity<P> implements SurfaceHolder.Callback,
        NELivePlayer.OnVideoSizeChangedListener, NELivePlayer.OnPreparedListener, NELivePlayer.OnSeekCompleteListener,
        NELivePlayer.OnBufferingUpdateListener, NELivePlayer.OnErrorListener, NELivePlayer.OnCompletionListener,
        NELivePlayer.OnInfoListener {

    private static final String TAG = "BasePlayerActivity";

    protected LinearLayout mTrafficRemind;
    protected TextView mTvTrafficRemindNum;

    protected TextView mTvLoadProgress;
    protected TextView mTvName;
    protected LinearLayout mLlLoadError;
    protected RelativeLayout mRlLoadProgress;

    protected SurfaceView mSurfaceView;
    protected SurfaceHolder mSurfaceHolder;
    protected NELivePlayer mNELivePlayer;

    /**
     * Set in onDestroy before the player is released, so a delayed start still in the queue
     * returns early instead of building a new player.
     */
    protected boolean mOnDestroy = false;

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the receiver is only active while the activity
        // is visible.
        registerNetTypeChangeObserver();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A return from the background resumes through the same 1.5 s delayed path the
        // connectivity receiver uses.
        delayedPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops and the queued start is cancelled before unregistering, so nothing
        // restarts playback while hidden.
        playStop();
        clearHandleMsg();
        unRegisterNetTypeChangeObserver();
    }

    @Override
    protected void onDestroy() {
        mOnDestroy = true;
        releasePlayer();
        super.onDestroy();
    }

    @Override
    protected boolean fullScreen() {
        // Keeps the screen awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return true;
    }

    @Override
    protected void initUI() {
        super.initUI();
    }

    /**
     * Hides the reminder, shows the loading view, initialises the SDK with a default config and
     * hands the holder to initPlayer. The first call fetches the holder from mSurfaceView and
     * registers this activity as its callback. Later calls reuse the stored holder, so the
     * callback is added only once.
     */
    private void surfaceViewAddCallback() {
        if (mOnDestroy) {
            return;
        }
        mTrafficRemind.setVisibility(View.GONE);
        mRlLoadProgress.setVisibility(View.VISIBLE);
        NELivePlayer.init(this, new NESDKConfig());
        if (mSurfaceHolder != null) {
            initPlayer(mSurfaceHolder);
        } else {
            mSurfaceHolder = mSurfaceView.getHolder();
            mSurfaceHolder.addCallback(this);
            initPlayer(mSurfaceHolder);
        }
    }

    public void onIvBackClicked() {
        finish();
    }

    /**
     * A tap on the reminder accepts the current link. With no player the full setup runs; a player
     * that exists but is not playing is restarted through playStart.
     */
    public void onTrafficRemind() {
        mTrafficRemind.setVisibility(View.GONE);
        if (mNELivePlayer == null) {
            surfaceViewAddCallback();
        } else if (!mNELivePlayer.isPlaying()) {
            playStart();
        }
    }

    /**
     * 释放直播
     */
    protected void releasePlayer() {
        // Nulling after release makes the null checks elsewhere treat the player as absent, so the
        // next start rebuilds it through surfaceViewAddCallback.
        if (mNELivePlayer != null) {
            mNELivePlayer.release();
            mNELivePlayer = null;
        }
    }


     /*------- 延迟播放 -------*/

    private Handler mDelayedHandler = new Handler();
    /**
     * One shared runnable lets removeCallbacks in clearHandleMsg cancel exactly what delayedPlay
     * posted.
     */
    private Runnable mDelayedRunnable = () -> surfaceViewAddCallback();

    public void delayedPlay() {
        // Each call queues another copy. Two calls inside 1.5 s queue two starts, and
        // clearHandleMsg removes both.
        mDelayedHandler.postDelayed(mDelayedRunnable, 1500);
    }

    public void clearHandleMsg() {
        mDelayedHandler.removeCallbacks(mDelayedRunnable);
    }

     /*------- 监听网络 -------*/

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (NetworkUtil.isNetAvailable(mContext) && NetworkUtil.isNetworkConnected(mContext)) {
                    int connectType = NetworkUtil.getNetworkTypeForLink(mContext);
                    // Link types 3, 4 and 5 take this branch; any other connected type takes the
                    // else branch.
                    if (3 == connectType || 4 == connectType || 5 == connectType) { //移动网络
                        KLog.d(TAG, "移动网络");
                        // The queued start is cancelled, so playback waits for the user's tap on
                        // the reminder.
                        mTrafficRemind.setVisibility(View.VISIBLE);
                        clearHandleMsg();
                        if (mNELivePlayer != null) {
                            if (mNELivePlayer.isPlaying()) {
                                playStop();
                            }
                        }
                    } else { //WIFI网络
                        KLog.d(TAG, "WIFI网络");
                        // With a player, playback resumes at once. Without one, the full setup
                        // runs after 1.5 s and hides the reminder itself.
                        if (mNELivePlayer != null) {
                            mTrafficRemind.setVisibility(View.GONE);
                            if (!mNELivePlayer.isPlaying()) {
                                playStart();
                            }
                        } else {
                            delayedPlay();
                        }
                    }
                } else {
                    // With no usable network only a toast is shown; the player is left in whatever
                    // state it is in.
                    KLog.d(TAG, "网络不可用");
                    toast("网络不可用");
                }
            }
        }

    };

    private void registerNetTypeChangeObserver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter);
    }

    private void unRegisterNetTypeChangeObserver() {
        unregisterReceiver(receiver);
    }

    /* 以下为抽象方法 */

    public abstract void initPlayer(SurfaceHolder holder);

    /**
     * Called by onTrafficRemind and the receiver only when a player exists and is not playing.
     */
    public abstract void playStart();

    /**
     * onStop calls this even if no player was ever created, so implementations must cope with
     * mNELivePlayer being null.
     */
    public abstract void playStop();

}
