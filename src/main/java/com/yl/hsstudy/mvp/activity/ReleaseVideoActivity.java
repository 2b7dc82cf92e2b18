/*
 * Reuses the player screen to publish an existing video. The share icon is swapped for a release
 * icon, and tapping it asks the presenter to release the video by id. On success the screen
 * returns the list position it was opened with, if any, as the "int1" result extra, then closes.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.mvp.contract.ReleaseContract;
import com.yl.hsstudy.mvp.presenter.ReleasePresenter;

public class ReleaseVideoActivity extends PlayerActivity<ReleaseContract.Presenter> implements ReleaseContract.View {
    /**
     * -1 means no position was passed, and then no result is set.
     */
    private int mPosition = -1;

    @Override
    protected void initMVP() {
        mPresenter = new ReleasePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPosition = getIntent().getIntExtra("int1", -1);
        mIvShare.setImageResource(R.mipmap.ic_video_release);
    }

    @Override
    public void releaseSuccess() {
        toast("发布成功");
        if (mPosition != -1) {
            Intent intent = new Intent();
            intent.putExtra("int1", mPosition);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onIvShareClicked() {
        // Both a missing video option and an empty id make the tap do nothing.
        if (mVideoOption == null) {
            return;
        }
        if (TextUtils.isEmpty(mVideoOption.getId())) {
            return;
        }
        mPresenter.release(mVideoOption.getId());
    }

}
