/*
 * Lets a user publish a recorded video as a class task. launch passes the video path and class
 * code as extras; initData reads them, shows a thumbnail and enables the release button. The
 * release button checks the title, description and receivers before handing everything to the
 * presenter. Receivers arrive as a List<User> event on the main thread and replace the current
 * selection; addReceiver opens AddTaskRecipientActivity for the class code. The presenter drives
 * the upload dialog through showCircleProgressDialog, setUploadProgress and
 * dissCircleProgressDialog. The activity registers with the default EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.ReleaseTaskVideoContract;
import com.yl.hsstudy.mvp.presenter.ReleaseTaskVideoPresenter;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.progress.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReleaseTaskVideoActivity extends BaseActivity<ReleaseTaskVideoContract.Presenter> implements ReleaseTaskVideoContract.View {
    protected ImageView mIvThumbnail;
    protected EditText mEtTitle;
    protected EditText mEtDesc;
    protected Button mBtnRelease;
    TextView mTvReceiverList;
    private String mVideoPath;
    private String mClassCode;
    /**
     * Holds the selected receivers. It starts empty, so the release check rejects submission until
     * an event fills it.
     */
    private List<User> mReceiverList = new ArrayList<>();
    /**
     * Created on the first showCircleProgressDialog call. It is null before that, which
     * setUploadProgress and dissCircleProgressDialog both tolerate.
     */
    private CircleProgressDialog mCircleProgressDialog;
    SwitchButton mSbAllowComment;

    /**
     * The extras use the keys "String1" and "String2", which initData reads back. An empty
     * videoPath makes the activity finish at once.
     */
    public static void launch(Context context, String videoPath, String classCode) {
        context.startActivity(new Intent(context, ReleaseTaskVideoActivity.class)
                .putExtra("String1", videoPath)
                .putExtra("String2", classCode)
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_task_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it the default bus would keep a
        // reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initMVP() {
        mPresenter = new ReleaseTaskVideoPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("发布");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        mVideoPath = intent.getStringExtra("String1");
        mClassCode = intent.getStringExtra("String2");
        // A missing or empty path closes the screen before the thumbnail load and before the
        // button is enabled, so release is never reachable without a video.
        if (TextUtils.isEmpty(mVideoPath)) {
            finish();
            return;
        }
        ImageManager.getInstance().loadImage(this, mVideoPath, mIvThumbnail);
        // The button is enabled only here, after the path has been confirmed non-empty.
        mBtnRelease.setEnabled(true);
        mBtnRelease.setBackground(getResources().getDrawable(R.drawable.selector_btn_bg));
    }

    /**
     * Forwards any dialog cancel callback to the presenter's submitCancel.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mPresenter.submitCancel();
    }

    /**
     * Opens the preview with the same "String1" key that launch uses.
     */
    public void onIvPlayClicked() {
        if (TextUtils.isEmpty(mVideoPath)) {
            return;
        }
        Intent intent = new Intent(mContext, VideoPreviewActivity.class);
        intent.putExtra("String1", mVideoPath);
        startActivity(intent);
    }

    /**
     * Checks run in order: title, then description, then receivers. The first failure shows a
     * toast and stops. Title and description are trimmed first, so whitespace alone counts as
     * empty.
     */
    public void onBtnReleaseClicked() {
        String title = mEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            toast("请输入标题！");
            return;
        }
        String desc = mEtDesc.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            toast("请输入视频描述！");
            return;
        }
        if (mReceiverList.size() == 0) {
            toast("请选择接收人！");
            return;
        }
        // Each receiver is reduced to its uuid; for example, two selected users give a list of two
        // uuid strings.
        List<String> receivers = new ArrayList<>();
        for (User user : mReceiverList) {
            receivers.add(user.getUuid());
        }
        // The switch becomes "1" when checked and "0" otherwise.
        String allowComment = mSbAllowComment.isChecked()? "1" : "0";
        mPresenter.addVideoTask(title, desc, allowComment, mClassCode, receivers, mVideoPath);
    }

    @Override
    public void setUploadProgress(int progress) {
        if (mCircleProgressDialog != null) {
            mCircleProgressDialog.setProgress(progress);
        }
    }

    /**
     * Reuses one dialog instance. Progress is reset to 0 only when the dialog is not already
     * showing, so a repeated call mid-upload does not reset the bar.
     */
    @Override
    public void showCircleProgressDialog() {
        if (mCircleProgressDialog == null) {
            mCircleProgressDialog = new CircleProgressDialog(mContext);
        }
        if (!mCircleProgressDialog.isShowing()) {
            mCircleProgressDialog.setProgress(0.0F);
            mCircleProgressDialog.show();
        }
    }

    @Override
    public void dissCircleProgressDialog() {
        if (mCircleProgressDialog != null && mCircleProgressDialog.isShowing()) {
            mCircleProgressDialog.dismiss();
        }
    }

    public void addReceiver() {
        AddTaskRecipientActivity.launch(this, mClassCode);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any posted List<User> reaches this method on the main thread. A null or empty list is
     * ignored and the previous selection stays. Otherwise the selection is replaced, not merged,
     * and the label shows the first user's name followed by "等".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<User> recipientList) {
        if (recipientList == null || recipientList.size() <= 0) {
            return;
        }
        mReceiverList.clear();
        mReceiverList.addAll(recipientList);
        User user = recipientList.get(0);
        mTvReceiverList.setText(user.getname() + "等");
    }

    /**
     * Appends a comma after every uuid. For example, users with uuids a and b give "a,b,", and an
     * empty list gives an empty string.
     */
    public String appendReceiverUUidStr(List<User> list) {
        StringBuilder buider = new StringBuilder();
        for (User user : list) {
            buider.append(user.getUuid());
            buider.append(",");
        }
        return buider.toString();
    }

}
