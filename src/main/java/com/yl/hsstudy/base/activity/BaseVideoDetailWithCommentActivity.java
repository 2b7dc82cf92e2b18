package com.yl.hsstudy.base.activity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.yl.gvideoplayer.GeneralVideo;
import com.yl.hsstudy.base.mvp.ADetailWithCommentPresenter;

/**
 * Detail page with comments whose header may play a video (base_video). Subclasses describe the
 * video in getGSYVideoOptionBuilder() and call initVideoBuilderMode() before starting it.
 */
public abstract class BaseVideoDetailWithCommentActivity<P extends ADetailWithCommentPresenter>
        extends BaseDetailWithCommentActivity<P> {

    protected GeneralVideo mGeneralVideo;

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * Whether the full-screen player follows the device rotation.
     */
    public abstract boolean getDetailOrientationRotateAuto();

    /**
     * Called when the player's full-screen button is tapped.
     */
    public abstract void clickForFullScreen();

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
