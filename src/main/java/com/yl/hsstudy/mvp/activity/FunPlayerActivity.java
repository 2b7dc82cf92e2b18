/*
 * Player screen built on PlayerActivity that plays a quiz video and, on request, its answer video.
 * The intent supplies the FunVideo ("bean"), a type label ("String1") and a title ("String2"). The
 * type decides what happens at completion: the multi-image type closes the screen, the quiz type
 * first offers the answer button and closes once the answer has played, and any other type resets
 * to the start.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.FunVideo;

public class FunPlayerActivity extends PlayerActivity {
    protected Button mBtFunPlay;
    
    private FunVideo mFullVideo;
    private String mFullType = "";
    private String mTitleStr = "";
    private boolean isPlayAnswerVideo = false;//是否正在播放答案视频

    @Override
    protected void initView() {
        super.initView();
        mIvShare.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches the running player to the answer URL, resets the current time to 0, shows the
     * loading indicator and hides the error view.
     */
    public void onBtFunPlayClicked() {
        initOperation();
        String originVideoPath = mFullVideo.getAnswer_url().getPlayUrl();
        mIsStop = true;
        mTimeCurrent = 0;
        mNELivePlayer.switchContentUrl(originVideoPath);
        mNELivePlayer.setPlaybackTimeout(10L);
        mCurrentVideoPath = originVideoPath;

        mRlLoadProgress.setVisibility(View.VISIBLE);
        mLlLoadError.setVisibility(View.GONE);
        // Once this is set, the next completion closes the screen instead of showing the answer
        // button again.
        isPlayAnswerVideo = true;
        mBtFunPlay.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            toast("视频地址无效");
            finish();
            return;
        }
        // The type and title extras may be null; a null type falls through to the default branch
        // in onCompletion.
        mFullVideo = (FunVideo) intent.getSerializableExtra("bean");
        mFullType = intent.getStringExtra("String1");
        mTitleStr = intent.getStringExtra("String2");

        // Without a FunVideo there is nothing to play, so the screen shows a toast and closes.
        if (mFullVideo == null) {
            toast("视频地址无效");
            finish();
            return;
        }

        // Playback always starts with the quiz URL; the answer URL is used only after the button
        // is tapped.
        mCurrentVideoPath = mFullVideo.getQuiz_url().getPlayUrl();

        mTvName.setText(mTitleStr);
        initOperation();
    }

    @Override
    public void onCompletion(NELivePlayer nePlayer) {
        // Completion events that arrive after destruction are ignored.
        if (mOnDestroy) {
            return;
        }
        if ("趣味多图".equals(mFullType)) {
            finishActivity();
        } else if ("趣味答题".equals(mFullType)) {
            if (isPlayAnswerVideo) {
                finishActivity();
            } else {
                mBtFunPlay.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other type resets to the start and marks playback stopped, with the control icon
            // set to its pause image.
            mTimeCurrent = 0;
            mIvPlayPause.setImageResource(R.drawable.nemediacontroller_pause);
            mIsStop = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_player;
    }

}
