/*
 * Full-screen GSY player for one monitor camera, described by the MonitorItem in the "bean" extra.
 * initMVP copies the item's play URL, title and id and creates the presenter. initView registers a
 * NIM custom-notification observer and configures the player, whose callbacks show a progress bar
 * while preparing and restart playback on error. initData starts the presenter's open-period
 * timer; playMonitor, playTimeEnd and getOpenTimes are the MonitorContract.View methods exposed to
 * the presenter. The observer closes the screen when a notification names this camera, and
 * onDestroy unregisters it, releases all videos and closes the timer.
 */
package com.yl.hsstudy.mvp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.yl.gvideoplayer.MonitorVideoPlayer;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.MonitorItem;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.mvp.contract.MonitorContract;
import com.yl.hsstudy.mvp.presenter.MonitorPresenter;
import com.yl.hsstudy.rx.RxBus;

import java.util.List;

public class MonitorGsPlayerActivity extends BaseActivity<MonitorContract.Presenter> implements MonitorContract.View {

    private static final String TAG = "MonitorGsPlayerActivity";
    private String mVideoPath;
    private String mVideoName;
    private String mCameraId;

    @BindView(R.id.video_item_player)
    protected MonitorVideoPlayer mVideoPlayer;

    @BindView(R.id.progress)
    protected ProgressBar mProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_gs_player;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initMVP() {
        // Stored in the field declared below, because playTimeEnd and getOpenTimes read it later.
        monitorItem = (MonitorItem) getIntent().getSerializableExtra("bean");
        if (monitorItem == null) {
            return ;
        }
        mVideoPath = monitorItem.getPlay_url();
        mVideoName = monitorItem.getTitle();
        mCameraId = monitorItem.getId();
        // finish() does not end this method, so the presenter is still created after the toast for
        // an empty URL.
        if (TextUtils.isEmpty(mVideoPath)) {
            toast("播放地址无效");
            finish();
        }
        mPresenter = new MonitorPresenter(this);
    }

    private MonitorItem monitorItem;

    @Override
    protected void initView() {
        // Registered with true here; onDestroy must call it again with false, or the SDK keeps
        // holding this observer and the activity.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mNotificationObserver, true);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setUrl(mVideoPath)
                .setVideoTitle(mVideoName)
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                        mProgressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        mProgressBar.setVisibility(View.GONE);
                    }

                    // Each play error keeps the progress bar visible and calls startPlayLogic
                    // again through playMonitor. Any exception from that restart is only printed.
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        try {
                            if (mVideoPlayer != null) {
                                playMonitor();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).build(mVideoPlayer);

        //设置返回键
        mVideoPlayer.getBackButton().setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        mPresenter.initPeriodTimeData();
    }

    @Override
    public void playMonitor() {
        mVideoPlayer.startPlayLogic();
    }

    /**
     * Back always finishes the activity directly without calling super.
     */
    @Override
    public void onBackPressed() {
        // 监听返回
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the activity lifecycle so that the player's current video resumes and pauses
        // with the screen.
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        // 移除监听视频关闭
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mNotificationObserver, false);

        // Releases the player before the timer is closed and super.onDestroy runs.
        GSYVideoManager.releaseAllVideos();

        // 移除计时器
        mPresenter.closeTimer();

        super.onDestroy();
    }

    private Observer<CustomNotification> mNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            try {
                // Without a camera id no notification can match, so each one is ignored.
                if (TextUtils.isEmpty(mCameraId)) {
                    return;
                }
                if (message == null) {
                    return;
                }
                String content = message.getContent();
                // Content that is not a JSON object fails here or on the next call, and the catch
                // below absorbs it.
                JSONObject json = JSONObject.parseObject(content);
                String cameraId = json.getString("camera");
                // Only a notification whose "camera" field equals this item's id shows the toast,
                // refreshes the list and closes the player.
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

    @Override
    public void playTimeEnd() {
        // Shows the item's open-time text, then closes the player when the presenter reports the
        // open period is over.
        toast("监控开放时间:" + monitorItem.getOpenTimeStr());
        finish();
    }

    @Override
    public List<String> getOpenTimes() {
        // Gives the presenter the item's auto list as the open time periods.
        return monitorItem.getAuto();
    }
}
