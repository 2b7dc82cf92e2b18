/*
 * Lets the user publish a recorded video. initData reads the video path, a source tag and a class
 * id from the launching intent and shows a thumbnail. Unless the source is "live", it disables the
 * release button and asks the presenter for release categories. showTypes then fills a
 * three-column grid and re-enables the button, so release cannot be tapped before categories
 * arrive. The @ icon opens a student picker whose result replaces mSelectStudents and the names
 * field. Release hands everything to the presenter, which drives the progress dialog through the
 * show, progress and dismiss callbacks here.
 */
package com.yl.hsstudy.mvp.activity;

import android.app.Activity;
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

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ReportAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Category;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.mvp.contract.UploadVideoContract;
import com.yl.hsstudy.mvp.presenter.UploadVideoPresenter;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.progress.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoActivity extends BaseActivity<UploadVideoContract.Presenter> implements UploadVideoContract.View {
    /**
     * Request code that onActivityResult matches to know a result came back from
     * SelectStudentActivity.
     */
    private static final int REQUEST_CODE_STUDENT = 102;
    protected ImageView mIvThumbnail;
    protected EditText mEtDesc;
    protected ImageView mIvAt;

    private String mVideoPath;

    /**
     * Currently tagged students. It is sent to the picker so the picker starts from this
     * selection, is replaced rather than appended in arrangeStuName, and is passed on submit. An
     * empty list means nobody is tagged.
     */
    private ArrayList<ClassStudent.ChildrenBean> mSelectStudents = new ArrayList<>();
    protected EditText mEtStuName;
    protected LinearLayout mLlAt;
    protected RecyclerView mRvReleaseType;
    private ReportAdapter mReleaseTypeAdapter;
    protected Button mBtnRelease;
    private String mSrc;
    private String mClassId;
    /**
     * Created lazily by showCircleProgressDialog and reused after that; while it is still null,
     * setUploadProgress drops updates.
     */
    private CircleProgressDialog mCircleProgressDialog;

    @Override
    protected int getLayoutId() {
        // 预览视频保持屏幕长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_upload_video;
    }

    @Override
    protected void initMVP() {
        mPresenter = new UploadVideoPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("发布");
    }

    @Override
    protected void initData() {
        Intent i = getIntent();
        // Without an intent or a video path there is nothing to publish, so the screen closes;
        // return keeps the rest of setup from running on a finishing activity.
        if (i == null) {
            finish();
            return;
        }
        mVideoPath = i.getStringExtra("String3");
        if (TextUtils.isEmpty(mVideoPath)) {
            finish();
            return;
        }
        // The thumbnail is loaded straight from the video file path by the shared image loader.
        ImageManager.getInstance().loadImage(this, mVideoPath, mIvThumbnail);

        mSrc = i.getStringExtra("String1");
        // 班级id
        mClassId = i.getStringExtra("String2");
        // Parents cannot tag students, so the row is hidden, but the category list still loads
        // below.
        if (Config.getInstance().isParent()) {
            mLlAt.setVisibility(View.GONE);
        }
        // The "live" source hides tagging and returns early. The button therefore stays enabled,
        // no categories are requested and the grid stays empty.
        if ("live".equals(mSrc)) {
            mLlAt.setVisibility(View.GONE);
            return;
        }
        // The button stays disabled and grey until showTypes runs; if the presenter never delivers
        // types, release stays unavailable.
        mBtnRelease.setEnabled(false);
        mBtnRelease.setBackground(getResources().getDrawable(R.drawable.selector_btn_gray_bg));
        mRvReleaseType.setLayoutManager(new GridLayoutManager(this, 3));
        mPresenter.getTypes();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mPresenter.submitCancel();
    }

    /**
     * Opens the full preview with the path under "String1"; it does nothing if the path is empty.
     */
    public void onIvPlayClicked() {
        if (TextUtils.isEmpty(mVideoPath)) {
            return;
        }
        Intent i = new Intent(mContext, VideoPreviewActivity.class);
        i.putExtra("String1", mVideoPath);
        startActivity(i);
    }

    /**
     * Passes the current selection and the class id so the picker can show that class with
     * existing picks.
     */
    public void onIvAtClicked() {
        Intent i = new Intent(this, SelectStudentActivity.class);
        i.putExtra("bean", mSelectStudents);
        // 班级id
        i.putExtra("String1", mClassId);
        startActivityForResult(i, REQUEST_CODE_STUDENT);
    }

    public void onBtnReleaseClicked() {
        // The description is trimmed, and an empty description is passed through with no check
        // here.
        mPresenter.submit(mEtDesc.getText().toString().trim(), mVideoPath, mSelectStudents, mSrc, mClassId);
    }

    @Override
    public void showTypes(List<Category> datas) {
        // Builds the category adapter with default-first selection turned on, then restores the
        // normal button look that initData greyed out.
        mReleaseTypeAdapter = new ReportAdapter(this, R.layout.item_release_type, datas);
        mReleaseTypeAdapter.setDefSelectFirst(true);
        mRvReleaseType.setAdapter(mReleaseTypeAdapter);
        mBtnRelease.setEnabled(true);
        mBtnRelease.setBackground(getResources().getDrawable(R.drawable.selector_btn_bg));
    }

    @Override
    public void setUploadProgress(int progress) {
        if (mCircleProgressDialog != null) {
            mCircleProgressDialog.setProgress(progress);
        }
    }

    @Override
    public void showCircleProgressDialog() {
        if (mCircleProgressDialog == null) {
            mCircleProgressDialog = new CircleProgressDialog(mContext);
        }
        // The progress is only reset to 0 when the dialog is not already visible, so repeated
        // calls do not restart a running bar.
        if (!mCircleProgressDialog.isShowing()) {
            mCircleProgressDialog.setProgress(0);
            mCircleProgressDialog.show();
        }
    }

    @Override
    public void dissCircleProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mCircleProgressDialog != null && mCircleProgressDialog.isShowing()) {
            mCircleProgressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the picker change the selection, so a cancelled picker keeps the
        // old one; an OK result with no data clears it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_STUDENT) {
                if (data == null) {
                    arrangeStuName(null);
                } else {
                    arrangeStuName((ArrayList<ClassStudent.ChildrenBean>) data.getSerializableExtra("bean"));
                }
            }
        }
    }

    /**
     * Copies the picker result into mSelectStudents and shows the names joined by ", ". For
     * example, Amy and Bo give "Amy, Bo, ", and cutting the last two characters leaves "Amy, Bo".
     * A null or empty result blanks the field.
     */
    private void arrangeStuName(ArrayList<ClassStudent.ChildrenBean> _datas) {
        mSelectStudents.clear();
        if (_datas == null || _datas.size() == 0) {
            mEtStuName.setText("");
            return;
        }
        mSelectStudents.addAll(_datas);
        StringBuffer sb = new StringBuffer();
        for (ClassStudent.ChildrenBean bean : mSelectStudents) {
            sb.append(bean.getText());
            sb.append(", ");
        }
        mEtStuName.setText(sb.substring(0, sb.length() - 2));
    }
}
