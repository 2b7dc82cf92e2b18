/*
 * Plays a lecture video and shows three tabbed fragments below it, all built from the
 * TeacherLectures passed in through the "bean" extra. launch is the entry point that puts that
 * extra. initData reads the bean and the video URL, starts playback and then fills the paired tab
 * and fragment lists before creating the pager. getGSYVideoOptionBuilder reads mVideoPath and
 * mTeacherLectures, so both must be set before the player is configured or started.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.yl.hsstudy.base.activity.BaseVideoViewPagerActivity;
import com.yl.hsstudy.bean.TeacherLectures;
import com.yl.hsstudy.mvp.fragment.AskRoomFragment;
import com.yl.hsstudy.mvp.fragment.RecommendVodFragment;
import com.yl.hsstudy.mvp.fragment.VideoCommentFragment;
import com.yl.hsstudy.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师讲堂详情界面
 */

public class FamousTeacherDetailActivity extends BaseVideoViewPagerActivity {

  /**
   * The original video URL, used both as the stream URL and as the cover image source.
   */
  String mVideoPath;

  /**
   * The bean must be Serializable, since initData reads it back with getSerializableExtra.
   */
  public static void launch(Context context, TeacherLectures bean) {
    context.startActivity(new Intent(context, FamousTeacherDetailActivity.class)
        .putExtra("bean", bean));
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    // Without an intent the screen finishes and skips all setup.
    if (intent == null) {
      finishActivity();
      return;
    }
    setTitle("名师讲堂");
    mTeacherLectures = (TeacherLectures) intent.getSerializableExtra("bean");
    // A missing bean or video info would throw here, so callers should go through launch with a
    // complete bean.
    mVideoPath = mTeacherLectures.getVideoInfo().getOrigUrl();
    initVideoBuilderMode();
    // Playback starts before the tabs are built, right after the builder mode is set.
    mGeneralVideo.startPlayLogic();
    mTabList.add("提问室");
    mFragmentList.add(AskRoomFragment.newInstance(mTeacherLectures));
    mTabList.add("推荐视频");
    mFragmentList.add(RecommendVodFragment.newInstance(mTeacherLectures.getTeacher_uuid()));
    mTabList.add("教师信息");
    mFragmentList.add(VideoCommentFragment.newInstance(mTeacherLectures));
    // Tabs and fragments are added in pairs, so index i of mTabList labels index i of
    // mFragmentList.
    createPagerAdapter(mTabList, mFragmentList);
  }

  @Override
  public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
    // A new ImageView is created on each call and used as the player's thumbnail, with the cover
    // loaded from the video URL.
    ImageView imageView = new ImageView(this);
    loadCover(imageView, mVideoPath);
    // Playback is not cached, rotation is turned off and fullscreen needs locking.
    return new GSYVideoOptionBuilder().setThumbImageView(imageView)
        .setUrl(mVideoPath)
        .setCacheWithPlay(false)
        .setRotateWithSystem(false)
        .setVideoTitle(mTeacherLectures.getTitle())
        .setIsTouchWiget(true)
        .setRotateViewAuto(false)
        .setLockLand(false)
        .setShowFullAnimation(false)
        .setNeedLockFull(true);
  }

  private void loadCover(ImageView imageView, String url) {
    ImageManager.getInstance().loadImage(this, url, imageView);
  }

  /**
   * These initializers run at construction, so the lists exist before initData adds to them.
   */
  List<String> mTabList = new ArrayList<>();
  List<Fragment> mFragmentList = new ArrayList<>();
  private TeacherLectures mTeacherLectures;

  @Override
  public boolean getDetailOrientationRotateAuto() {
    // Keeps the detail view from rotating with the device.
    return false;
  }

  @Override
  protected void initMVP() {
  }

  @Override
  public void clickForFullScreen() {
  }

}
