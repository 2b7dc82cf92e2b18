package com.yl.hsstudy.base.activity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.yl.gvideoplayer.GeneralVideo;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.mvp.APresenter;

/**
 * A video player (base_video) above scrollable tabs over a pager. Subclasses describe the video in
 * getGSYVideoOptionBuilder() and call initVideoBuilderMode() before starting it.
 */
public abstract class BaseVideoViewPagerActivity<P extends APresenter> extends BaseScrollViewPagerActivity<P> {

    protected GeneralVideo mGeneralVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.base_video_view_pager_activity;
    }

    @Override
    protected void initUI() {
        mGeneralVideo = findViewById(R.id.base_video);
        super.initUI();
    }

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * Whether the full-screen player follows the device rotation.
     */
    public abstract boolean getDetailOrientationRotateAuto();

    /**
     * Called when the player's full-screen button is tapped.
     */
    public abstract void clickForFullScreen();

    /**
     * Applies getGSYVideoOptionBuilder() to the player.
     */
    public void initVideoBuilderMode() {
        getGSYVideoOptionBuilder().build(mGeneralVideo);
        if (mGeneralVideo.getFullscreenButton() != null) {
            mGeneralVideo.getFullscreenButton().setOnClickListener(v -> clickForFullScreen());
        }
    }

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mGeneralVideo != null) mGeneralVideo.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGeneralVideo != null) mGeneralVideo.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
