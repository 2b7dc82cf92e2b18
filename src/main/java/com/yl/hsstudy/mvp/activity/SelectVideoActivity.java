package com.yl.hsstudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;

import java.util.List;

/**
 * Video picker: opens the video gallery at once (again from tv_select) and hands the picked file
 * on; it stays open under the publish screen, which closes it once the video is published.
 * Here: extras "String1" (source) and "String2" (class id) go on to UploadVideoActivity with the
 * path as "String3". Leaving the first gallery without a pick closes the screen.
 */
public class SelectVideoActivity extends BaseActivity {

    private boolean mPicked;

    @Override
    protected void initMVP() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_video;
    }

    @Override
    protected void initView() {
        setTitle("选择视频");
        findViewById(R.id.tv_select).setOnClickListener(v -> openGallery());
    }

    @Override
    protected void initData() {
        openGallery();
    }

    private void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PictureConfig.CHOOSE_REQUEST) return;
        List<LocalMedia> list = resultCode == Activity.RESULT_OK ? PictureSelector.obtainMultipleResult(data) : null;
        if (list == null || list.isEmpty()) {
            if (!mPicked) finish();
            return;
        }
        mPicked = true;
        onVideoSelected(list.get(0).getPath());
    }

    protected void onVideoSelected(String path) {
        startActivity(new Intent(this, UploadVideoActivity.class)
                .putExtra("String1", getIntent().getStringExtra("String1"))
                .putExtra("String2", getIntent().getStringExtra("String2"))
                .putExtra("String3", path));
    }
}
