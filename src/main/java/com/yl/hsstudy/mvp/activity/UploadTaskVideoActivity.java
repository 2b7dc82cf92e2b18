/*
 * Screen for answering a task with one recorded video, a required description and a
 * forward-permission switch. The video path and the task arrive as extras, and the screen closes
 * at once if there is no intent or the path is empty. The path drives the thumbnail, the preview
 * screen and the release call to the presenter. The presenter reports upload progress through a
 * circular progress dialog that is created on first use. The mention row is hidden, although a
 * student-selection result is still handled.
 */
package com.yl.hsstudy.mvp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ReportAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.bean.TaskInfo;
import com.yl.hsstudy.mvp.contract.UploadTaskVideoContract;
import com.yl.hsstudy.mvp.presenter.UploadTaskVideoPresenter;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.progress.CircleProgressDialog;

import java.util.ArrayList;

/**
 * 上传作品视频
 */

public class UploadTaskVideoActivity extends BaseActivity<UploadTaskVideoContract.Presenter>
        implements  UploadTaskVideoContract.View {


    protected ImageView mIvThumbnail;
    protected EditText mEtDesc;
    protected Button mBtnRelease;

    protected ImageView mIvAt;
    protected EditText mEtStuName;
    protected LinearLayout mLlAt;

    protected RecyclerView mRvReleaseType;
    SwitchButton mSwitchButton;
    TextView mTvAllow;

    private ReportAdapter mReleaseTypeAdapter;

    /**
     * Local video path from the "String1" extra; it is never empty after initData, which otherwise
     * closes the screen.
     */
    private String mVideoPath ;
    /**
     * Created on first show and reused for later uploads.
     */
    private CircleProgressDialog mCircleProgressDialog;
    private ArrayList<ClassStudent.ChildrenBean> mSelectStudents = new ArrayList<>();
    /**
     * Request code matched in onActivityResult for student-selection results.
     */
    private static final int REQUEST_CODE_STUDENT = 102;

    private TaskInfo mTaskInfo;

    /**
     * 跳视频上传界面
     */
    public static void launch(Context context, TaskInfo bean, String url) {
        // The task and the video path go as the extras "bean" and "String1", matching what
        // initData reads.
        context.startActivity(new Intent(context, UploadTaskVideoActivity.class)
                .putExtra("bean", bean).putExtra("String1", url));
    }

    @Override
    protected int getLayoutId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕长亮
        return R.layout.activity_upload_task_video;
    }

    @Override
    protected void initMVP() {
        mPresenter = new UploadTaskVideoPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("发布");
        // The mention row is hidden here and again in initData.
        mLlAt.setVisibility(View.GONE);
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    mTvAllow.setText("允许转发");
                }else {
                    mTvAllow.setText("不允许转发");
                }
            }
        });
        mSwitchButton.setChecked(true);
        mTvAllow.setText("允许转发");

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // Without an intent, or with an empty video path below, there is nothing to upload, so the
        // screen closes.
        if (intent == null) {
            finish();
            return;
        }

        mVideoPath = intent.getStringExtra("String1");
        mTaskInfo = (TaskInfo) intent.getSerializableExtra("bean");
        if (TextUtils.isEmpty(mVideoPath)) {
            finish();
            return;
        }

        // The local video path is given to the image loader to draw the thumbnail.
        ImageManager.getInstance().loadImage(this, mVideoPath, mIvThumbnail);

        mLlAt.setVisibility(View.GONE);

        // Release is always enabled here; the description check happens on click instead.
        mBtnRelease.setEnabled(true);
        mBtnRelease.setBackground(getResources().getDrawable(R.drawable.selector_btn_bg));

        mRvReleaseType.setLayoutManager(new GridLayoutManager(this,3));

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the progress dialog asks the presenter to cancel the submission; unlike the
        // image screen, the base handler is not called.
        mPresenter.submitCancel();
    }

    public void onIvPlayClicked(){
        // There is nothing to preview without a path; the preview screen reads it from "String1".
        if (TextUtils.isEmpty(mVideoPath)) return;
        Intent videoPreviewIntent = new Intent(mContext, VideoPreviewActivity.class);
        videoPreviewIntent.putExtra("String1", mVideoPath);
        startActivity(videoPreviewIntent);
    }

    public void onBtnReleaseClicked(){
        // A blank or whitespace-only description blocks the release.
        if (TextUtils.isEmpty(mEtDesc.getText().toString().trim())){
            toast("请输入视频描述！");
            return;
        }

        // "1" allows forwarding and "0" forbids it; the flag is sent to the presenter as a string.
        String isAllowForward = "0";
        if (mSwitchButton.isChecked()){
            isAllowForward = "1";
        }else {
            isAllowForward = "0";
        }
        mPresenter.commentTask(mTaskInfo.getId(), mEtDesc.getText().toString().trim(), mVideoPath, isAllowForward);

    }

    @Override
    public void setUploadProgress(int progress) {
        // Progress reported before the dialog exists is dropped.
        if (null != mCircleProgressDialog) {
            mCircleProgressDialog.setProgress(progress);
        }
    }

    @Override
    public void showCircleProgressDialog() {
        if (null == mCircleProgressDialog) {
            mCircleProgressDialog = new CircleProgressDialog(mContext);
        }
        // Reopening the dialog resets progress to zero; a call while it is already showing keeps
        // the current progress.
        if (!mCircleProgressDialog.isShowing()) {
            mCircleProgressDialog.setProgress(0.0F);
            mCircleProgressDialog.show();
        }
    }

    @Override
    public void dissCircleProgressDialog() {
        // Does nothing if the dialog was never created or is already closed.
        if (null != mCircleProgressDialog && mCircleProgressDialog.isShowing()) {
            mCircleProgressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_STUDENT) {
            if (null == data) {
                arrangeStuName(null);
            } else {
                ArrayList<ClassStudent.ChildrenBean> studentList
                        = (ArrayList<ClassStudent.ChildrenBean>) data.getSerializableExtra("bean");
                arrangeStuName(studentList);
            }
        }
    }

    /**
     * Stores the chosen students and writes their names to the mention field; null or empty input
     * clears both. Unlike the image screen no "@ " prefix is added, so A and B give "A, B, ",
     * which is cut by two characters to "A, B".
     */
    private void arrangeStuName(ArrayList<ClassStudent.ChildrenBean> studentList) {
        mSelectStudents.clear();
        if (null == studentList || studentList.size() == 0) {
            mEtStuName.setText("");
            return;
        }
        mSelectStudents.addAll(studentList);
        StringBuffer temSb = new StringBuffer();
        for (ClassStudent.ChildrenBean cb : mSelectStudents) {
            temSb.append(cb.getText());
            temSb.append(", ");
        }
        mEtStuName.setText(temSb.substring(0, temSb.length() - 2));
    }

}
