/*
 * Screen for composing a post of text, emoji and up to nine images. The post takes a release type
 * chosen from categories the presenter supplies and, for users who are not parents, a list of
 * @-mentioned students picked in SelectStudentActivity. Images and students come back through
 * onActivityResult and emoji through onEmoticonClick, and each change that can affect posting
 * calls updateBtnStyle. Release sends the trimmed text, class id, images and students to the
 * presenter's submit.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.emoji.EmojiBean;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ImageAdapter;
import com.yl.hsstudy.adapter.ReportAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Category;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.mvp.contract.UploadImageContract;
import com.yl.hsstudy.mvp.presenter.UploadImagePresenter;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.yl.hsstudy.widget.emoji.MyEmojiView;
import com.yl.hsstudy.widget.emoji.SimpleCommonUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/***
 * UploadImageActivity
 *
 */

public class UploadImageActivity extends BaseActivity<UploadImageContract.Presenter> implements UploadImageContract.View,
        TextWatcher, EmoticonClickListener, MultiItemTypeAdapter.OnItemClickListener, View.OnTouchListener {
    private static final String TAG = "UploadImageActivity";
    /**
     * Request code of the student picker, kept apart from PictureConfig.CHOOSE_REQUEST, which is
     * used for images.
     */
    private static final int REQUEST_CODE_STUDENT = 0x65;

    /**
     * 表情框表情编辑区域
     */
    protected EmoticonsEditText mEtContent;

    /**
     * 图片预览区域
     */
    protected RecyclerView mRvImage;

    /**
     * 表情框区域
     */
    protected MyEmojiView mEmojiView;

    /**
     * 发布按钮
     */
    protected TextView mTvRelease;

    /**
     * 选择发发布的学生
     */
    protected EditText mEtStuName;

    protected RecyclerView mRvReleaseType;

    private ImageAdapter mAdapter;

    private ReportAdapter mReleaseTypeAdapter;

    private ImageView mIvAt;

    /**
     * The images chosen so far. Each picker result replaces the whole list, and the list is passed
     * back to the picker as the preselection.
     */
    private List<LocalMedia> mImages = new ArrayList<>();
    /**
     * Students to @-mention. They are sent to SelectStudentActivity as the starting selection,
     * rewritten by arrangeStuName and included in submit.
     */
    private ArrayList<ClassStudent.ChildrenBean> mSelectStudents = new ArrayList<>();

    /**
     * Stays null until initData reads the "String2" extra, then is forwarded to the student picker
     * as "String1" and to submit.
     */
    private String mClassId = null;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEmojiView.reset();
    }

    @Override
    protected void initMVP() {
        mPresenter = new UploadImagePresenter(this);
    }

    @Override
    protected void initView() {
        mRvReleaseType.setLayoutManager(new GridLayoutManager(this, 3));
        mEmojiView.setEditText(mEtContent);
        mEmojiView.setAdapter(SimpleCommonUtils.getCommonAdapter(this));
        View topView = LayoutInflater.from(this).inflate(R.layout.layout_keyboard_top, null);
        mEmojiView.addCustomKeyboardTopView(topView);
        mIvAt = $(topView, R.id.iv_at);
        mEtContent.setOnTouchListener(this);
        mEtContent.addTextChangedListener(this);
        mEtContent.requestFocus();
        // Release starts disabled and can turn on only after showTypes has created the type
        // adapter.
        mTvRelease.setEnabled(false);
    }

    @Override
    protected void initData() {
        if (Config.getInstance().isParent()) {
            mIvAt.setVisibility(View.GONE);
            mEtStuName.setVisibility(View.GONE);
        } else {
            // The listener reads mClassId and mSelectStudents at click time, so assigning mClassId
            // after this point still takes effect.
            mIvAt.setOnClickListener(view -> {
                Intent intent = new Intent(this, SelectStudentActivity.class);
                intent.putExtra("bean", mSelectStudents);
                intent.putExtra("String1", mClassId);
                startActivityForResult(intent, REQUEST_CODE_STUDENT);
            });
        }

        mPresenter.getTypes();

        Intent intent = getIntent();
        if (intent != null) {
            mClassId = intent.getStringExtra("String2");
        }
    }

    public void onTvCancelClicked() {
        finish();
    }

    public void onTvReleaseClicked() {
        // Returns unless updateBtnStyle last left the button enabled.
        if (!mTvRelease.isEnabled())
            return;
        mPresenter.submit(mEtContent.getText().toString().trim(), mClassId, mImages, mSelectStudents);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        mPresenter.onStop();
    }

    @Override
    public void showTypes(List<Category> types) {
        mReleaseTypeAdapter = new ReportAdapter(this, R.layout.item_release_type, types);
        mReleaseTypeAdapter.setDefSelectFirst(true);
        mRvReleaseType.setAdapter(mReleaseTypeAdapter);
        // Recomputed here because a null mReleaseTypeAdapter kept the button disabled until now.
        updateBtnStyle();
    }

    @Override
    public void updateImgShowView() {
        // Builds the four-column image grid with a limit of nine images. mAdapter exists only
        // after this runs, and the image branch of onActivityResult relies on it.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new ImageAdapter(this, mImages);
        mAdapter.setMax(9);
        mAdapter.setOnItemClickListener(this);
        mRvImage.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_STUDENT) {
            // A null result clears both the mention list and the student field.
            if (data == null) {
                arrangeStuName(null);
            } else {
                arrangeStuName((ArrayList<ClassStudent.ChildrenBean>) data.getSerializableExtra("bean"));
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            // The picker returns the complete new selection, so the old list is cleared before the
            // new images are added.
            mImages.clear();
            mImages.addAll(PictureSelector.obtainMultipleResult(data));
            mAdapter.notifyDataSetChanged();
            updateBtnStyle();
        }
    }

    /**
     * Replaces the selection and writes it as "@ " followed by the names joined by ", ". For
     * example, students A and B first build "@ A, B, ", and cutting the last two characters gives
     * "@ A, B". A null or empty list empties the field.
     */
    private void arrangeStuName(ArrayList<ClassStudent.ChildrenBean> selectStudents) {
        mSelectStudents.clear();
        if (selectStudents == null || selectStudents.size() == 0) {
            mEtStuName.setText("");
            return;
        }
        mSelectStudents.addAll(selectStudents);
        StringBuffer sb = new StringBuffer("@ ");
        for (ClassStudent.ChildrenBean student : mSelectStudents) {
            sb.append(student.getText());
            sb.append(", ");
        }
        mEtStuName.setText(sb.substring(0, sb.length() - 2));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateBtnStyle();
    }

    /**
     * Makes the edit text focusable when it is touched. Returning false leaves the touch to the
     * view's normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!v.isFocused()) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
        }
        return false;
    }

    public void updateBtnStyle() {
        // The button needs images or non-blank text, plus loaded types. For example, no images and
        // the text "  " trims to length 0, so the button stays disabled and gray even after the
        // types load.
        boolean enabled = (mImages.size() != 0 || mEtContent.getText().toString().trim().length() != 0) && mReleaseTypeAdapter != null;
        mTvRelease.setEnabled(enabled);
        mTvRelease.setTextColor(ContextCompat.getColor(this, enabled ? R.color.blue : R.color.gray));
    }

    @Override
    public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {

        // The delete key removes text through SimpleCommonUtils. An EmojiBean inserts its
        // non-empty emoji text at the cursor, and any other object is ignored.
        if (isDelBtn) {
            SimpleCommonUtils.delClick(mEtContent);
        } else {
            if (o == null) {
                return;
            }
            if (o instanceof EmojiBean) {
                String content = ((EmojiBean) o).emoji;
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                int index = mEtContent.getSelectionStart();

                mEtContent.getText().insert(index, content);
            }
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        switch (view.getId()) {
            // The delete icon only re-evaluates the button state; the list change itself is not
            // made in this method.
            case R.id.iv_delete:
                updateBtnStyle();
                break;

            case R.id.iv_image:
                // Opens the multi-image picker preloaded with mImages and capped at nine; the
                // result arrives in onActivityResult.
                PictureSelectorUtils.getImageMultipleOption(this, mImages, 9, PictureConfig.CHOOSE_REQUEST);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        return false;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_image;
    }


}
