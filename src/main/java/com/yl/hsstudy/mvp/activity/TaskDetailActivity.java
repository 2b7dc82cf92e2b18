/*
 * Shows a single task: the sender's avatar, name, time and text, its images in a grid sized to
 * their count, an optional video, a row of up to three receivers, and two tabs of replies. The
 * TaskInfo arrives as the serializable "bean" extra that launch sets. initData fills the header
 * from it, builds the tab pager, then asks the presenter for the receivers and to confirm reading,
 * and the presenter answers through initReader and commentTaskSucceed. Video playback follows the
 * activity lifecycle through GSYVideoManager and is released when the reply tab is shown. The add
 * icon opens a popup leading to the video or image upload screens, and the comment button opens a
 * reusable comment dialog.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.TaskCommentImageAdapter;
import com.yl.hsstudy.adapter.TaskReceiveAdapter;
import com.yl.hsstudy.base.activity.BaseScrollViewPagerActivity;
import com.yl.hsstudy.bean.TaskInfo;
import com.yl.hsstudy.bean.TaskReceive;
import com.yl.hsstudy.bean.VideoInfo;
import com.yl.hsstudy.mvp.contract.TaskDetailContract;
import com.yl.hsstudy.mvp.fragment.MyTaskReplyFragment;
import com.yl.hsstudy.mvp.fragment.TaskCommentFragment;
import com.yl.hsstudy.mvp.presenter.TaskDetailPresenter;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TimeUtils;
import com.yl.hsstudy.widget.comment.CommentEditDialog;
import com.yl.hsstudy.widget.video.SampleCoverVideo;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 任务详情
 */

public class TaskDetailActivity extends BaseScrollViewPagerActivity<TaskDetailContract.Presenter> implements TaskDetailContract.View {
    /**
     * View fields are assigned by id in TaskDetailActivity_ViewBinding, so they stay
     * package-visible and renaming one means changing that class too.
     */
    ImageView mIvHead;
    TextView mTvName;
    TextView mTvTime;
    TextView mTvContent, mTvReceiversNum;
    RelativeLayout mRlReceive;
    ImageView mIvAdd;
    RecyclerView mRvImage, mRvReceiver;
    SampleCoverVideo mSampleCoverVideo;
    /**
     * Tab titles and fragments are kept in matching order, so index 1 is the "我的回复" tab that the
     * page listener checks.
     */
    private List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Task passed in by launch; its id keys every presenter call here, and it or its id is handed
     * to each screen opened from this one.
     */
    private TaskInfo mTaskInfo;
    /**
     * Created on the first writeComment and reused on later opens; commentTaskSucceed clears its
     * text.
     */
    private CommentEditDialog mCommentDialog;

    /**
     * The task travels under the "bean" key that initData reads back with getSerializableExtra.
     */
    public static void launch(Context context, TaskInfo taskInfo) {
        context.startActivity(new Intent(context, TaskDetailActivity.class)
                .putExtra("bean", taskInfo));
    }

    @Override
    protected void initMVP() {
        mPresenter = new TaskDetailPresenter(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without a launch intent there is no task to show, so the screen closes instead.
        if (intent == null) {
            finishActivity();
        } else {
            mTaskInfo = (TaskInfo) intent.getSerializableExtra("bean");
            initTaskInfo(mTaskInfo);
            setTitle("任务详情");

            // Added in the same order as the fragments below, so the two lists line up by index.
            mTabList.add("全部回复");
            mTabList.add("我的回复");

            // 创建Fragment
            mFragmentList.add(TaskCommentFragment.newInstance(mTaskInfo));
            mFragmentList.add(MyTaskReplyFragment.newInstance(mTaskInfo));

            createPagerAdapter(mTabList, mFragmentList);
            mTabViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // 切到“我的回复”时停止视频播放
                    if (1 == position) {
                        // Position 1 is "我的回复" by the insertion order above; selecting it stops
                        // any playing video, including the header one.
                        GSYVideoManager.releaseAllVideos();
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // The receiver list is shown by the contract's initReader; confirmRead uses the same
            // task id.
            mPresenter.getReaderList(mTaskInfo.getId());  // 获取接收任务人
            mPresenter.confirmRead(mTaskInfo.getId());
        }
    }

    /**
     * Fills the header from the task; the avatar is loaded only when a picture path exists,
     * prefixed with the server base URL.
     */
    private void initTaskInfo(TaskInfo info) {
        String pic = info.getSender_pic();
        if (!TextUtils.isEmpty(pic)) {
            ImageManager.getInstance().loadCircleImage(this, Constant.getBaseUrl() + pic, mIvHead);
        }
        mTvName.setText(info.getSender_name());
        mTvTime.setText(TimeUtils.getShortTime(info.getCtime()));
        mTvContent.setText(info.getContent());
        String path = info.getPath();
        // The image list is hidden both when the path string is empty and when ImageFormat.split
        // yields no entries.
        if (TextUtils.isEmpty(path)) {
            mRvImage.setVisibility(View.GONE);
        } else {
            List<String> imgList = ImageFormat.split(path);
            int size = imgList.size();
            if (size == 0) {
                mRvImage.setVisibility(View.GONE);
            } else {
                mRvImage.setVisibility(View.VISIBLE);
                // Column count follows image count: one image gets a full-width list, two or four
                // a 2-column grid (2x1 or 2x2), any other count 3 columns, e.g. 5 images give a
                // row of 3 and a row of 2.
                if (size == 1) {
                    mRvImage.setLayoutManager(new LinearLayoutManager(mContext));
                } else if (size == 2 || size == 4) {
                    mRvImage.setLayoutManager(new GridLayoutManager(mContext, 2));
                } else {
                    mRvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
                // A new adapter is bound on each call and replaces any earlier one.
                new TaskCommentImageAdapter(imgList).bindToRecyclerView(mRvImage);
            }
        }

        VideoInfo videoInfo = info.getVideoInfo();
        // The player is shown only when the task carries a VideoInfo; it is set up with the
        // original URL, caching while playing off, and the video name as title.
        if (videoInfo == null) {
            mSampleCoverVideo.setVisibility(View.GONE);
        } else {
            mSampleCoverVideo.setVisibility(View.VISIBLE);
            mSampleCoverVideo.setUp(videoInfo.getOrigUrl(), false, videoInfo.getVideoName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the shared player together with the activity.
        GSYVideoManager.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses the shared player once the activity is no longer visible.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases every player so no video keeps playing after the screen closes.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * Click target of the add icon, wired in the view binding.
     */
    public void add() {
        initAddPop();
    }

    /**
     * A new popup is built on every tap, anchored to mIvAdd with top gravity and a transparent
     * background; it slides in from one own height below and slides back out. Each choice launches
     * an upload screen for this task, and the true flag closes the popup after the click.
     */
    private void initAddPop() {
        Animation showAnimation = createVerticalAnimation(1f, 0f);
        Animation dismissAnimation = createVerticalAnimation(0f, 1f);
        QuickPopupBuilder.with(getBaseContext())
                .contentView(R.layout.pop_task)
                .config(new QuickPopupConfig()
                        .clipChildren(true)
                        .backgroundColor(ContextCompat.getColor(getBaseContext(), R.color.transparent))
                        .withShowAnimation(showAnimation)
                        .withDismissAnimation(dismissAnimation)
                        .gravity(Gravity.TOP)
                        .withClick(R.id.ll_take_video, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SelectVideoForTaskActivity.launch(TaskDetailActivity.this, mTaskInfo);
                            }
                        }, true)
                        .withClick(R.id.ll_release_graphic, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UploadTaskImageActivity.launch(TaskDetailActivity.this, mTaskInfo);
                            }
                        }, true))
                .show(mIvAdd);

    }

    /**
     * Offsets are multiples of the view's own height, so 1f is one full height below its resting
     * place and 0f is the resting place; the slide runs 300 ms and slows toward the end.
     */
    private Animation createVerticalAnimation(float fromYValue, float toYValue) {
        Animation verticalAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromYValue,
                Animation.RELATIVE_TO_SELF, toYValue);
        verticalAnimation.setDuration(300);
        verticalAnimation.setInterpolator(new DecelerateInterpolator());
        return verticalAnimation;
    }

    public void writeComment() {
        if (mCommentDialog == null) {
            mCommentDialog = new CommentEditDialog(this);
        }
        mCommentDialog.show();
        // The submit listener is set again on each open, replacing the previous one; empty text
        // only shows a toast and leaves the dialog open, while other text goes to the presenter
        // with "0" as the third argument.
        mCommentDialog.setOnSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = mCommentDialog.getEditText().getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    toast("请输入评论");
                } else {
                    mPresenter.commentTask(mTaskInfo.getId(), comment, "0");
                }
            }
        });
    }

    @Override
    public void commentTaskSucceed() {
        if (mCommentDialog != null) {
            mCommentDialog.getEditText().getText().clear();
            mCommentDialog.dismiss();
        }
        toast("评论成功");
    }

    @Override
    public void initReader(List<TaskReceive> receiveList) {
        if (receiveList != null) {
            List<TaskReceive> receiveList1 = new ArrayList<>();
            if (receiveList.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    receiveList1.add(receiveList.get(i));
                }
            } else {
                receiveList1.addAll(receiveList);
            }
            TaskReceiveAdapter adapter = new TaskReceiveAdapter(receiveList1);
            // 注册多个View的点击事件
            mRvReceiver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TaskReceiveListActivity.launch(mContext, mTaskInfo.getId());
                }
            });
            mTvReceiversNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TaskReceiveListActivity.launch(mContext, mTaskInfo.getId());
                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TaskReceiveListActivity.launch(mContext, mTaskInfo.getId());
                }
            });
            mRvReceiver.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            adapter.bindToRecyclerView(mRvReceiver);
            mTvReceiversNum.setText(String.valueOf(receiveList.size()) + "人");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }
}
