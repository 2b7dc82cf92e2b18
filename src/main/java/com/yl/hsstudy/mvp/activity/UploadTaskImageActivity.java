/*
 * Screen for answering a task with up to nine picked images, optional text with emoji, and a
 * forward-permission switch. The picture grid and the text field both feed updateBtnStyle, which
 * enables the release label when either of them has content. Releasing still needs at least one
 * image, and it passes the task id, the trimmed text, the image list and "1" or "0" for the switch
 * to the presenter. Picker results arrive in onActivityResult and replace the whole selection. The
 * emoji panel writes into the content field, and cancelling the dialog calls the presenter's
 * onStop.
 */
package com.yl.hsstudy.mvp.activity;

import android.app.Activity;
import android.content.Context;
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
import com.suke.widget.SwitchButton;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ImageAdapter;
import com.yl.hsstudy.adapter.ReportAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.bean.TaskInfo;
import com.yl.hsstudy.mvp.contract.UploadTaskImageContract;
import com.yl.hsstudy.mvp.presenter.UploadTaskImagePresenter;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.yl.hsstudy.widget.emoji.MyEmojiView;
import com.yl.hsstudy.widget.emoji.SimpleCommonUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * 上传任务图片
 */

public class UploadTaskImageActivity extends BaseActivity<UploadTaskImageContract.Presenter>
        implements UploadTaskImageContract.View,
        TextWatcher, EmoticonClickListener, MultiItemTypeAdapter.OnItemClickListener, View.OnTouchListener {
    private static final String TAG = "UploadImageActivity";

    protected EmoticonsEditText mEtContent;
    protected RecyclerView mRvImage;
    protected MyEmojiView mEmojiView;
    protected TextView mTvRelease;
    protected EditText mEtStuName;
    protected RecyclerView mRvReleaseType;
    SwitchButton mSwitchButton;
    TextView mTvAllow;

    private ReportAdapter mReleaseTypeAdapter;
    private ImageAdapter mAdapter;
    /**
     * Current picture selection, shared by the grid adapter and the picker; it is refilled in
     * place on each picker result rather than replaced.
     */
    private List<LocalMedia> mImages = new ArrayList<>();
    /**
     * Students chosen on the mention screen; arrangeStuName rebuilds it from scratch on each
     * result.
     */
    private ArrayList<ClassStudent.ChildrenBean> mSelectStudents = new ArrayList<>();
    private ImageView mIvAt;
    /**
     * Task being answered, read from the "bean" extra; its id is sent with the release.
     */
    private TaskInfo mTaskInfo;

    /**
     * Request code matched in onActivityResult for student-selection results; picture results use
     * PictureConfig.CHOOSE_REQUEST instead.
     */
    private final static int REQUEST_CODE_STUDENT = 101;

    /**
     * 跳图片上传界面
     */
    public static void launch(Context context, TaskInfo bean) {
        // The task travels as a Serializable extra under "bean", which initData reads back.
        context.startActivity(new Intent(context, UploadTaskImageActivity.class).putExtra("bean", bean));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_task_image;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEmojiView.reset();
    }


    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void initMVP() {
        mPresenter = new UploadTaskImagePresenter(this);
    }

    @Override
    protected void initView() {
        mRvReleaseType.setLayoutManager(new GridLayoutManager(this, 3));
        //表情
        mEmojiView.setEditText(mEtContent);
        mEmojiView.setAdapter(SimpleCommonUtils.getCommonAdapter(this));
        // The toolbar shown above the emoji keyboard is inflated without a parent and handed to
        // the panel; only its mention icon is kept, and initData hides it.
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_keyboard_top, null);
        mEmojiView.addCustomKeyboardTopView(view);
        mIvAt = $(view, R.id.iv_at);
        mEtContent.setOnTouchListener(this);
        mEtContent.addTextChangedListener(this);
        mEtContent.requestFocus();
        // Release starts disabled; afterTextChanged and the picture callbacks re-enable it through
        // updateBtnStyle.
        mTvRelease.setEnabled(false);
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
        // Forwarding is allowed by default; the label is also set directly so its text matches the
        // switch whether or not the listener fires for this call.
        mSwitchButton.setChecked(true);
        mTvAllow.setText("允许转发");
    }

    @Override
    protected void initData() {
        mIvAt.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent mTaskInfo stays null, but the grid is still set up so
            // pictures can be picked.
            mTaskInfo = (TaskInfo) intent.getSerializableExtra("bean");
            updateImgShowView();
        }
    }


    public void onTvCancelClicked() {
        finish();
    }

    public void onTvReleaseClicked() {
        // Ignores the click while the label is disabled, that is, when there are no pictures and
        // no non-blank text.
        if (!mTvRelease.isEnabled()) {
            return;
        }

        // Text alone enables the label, but a release is refused until at least one picture is
        // chosen.
        if (mImages == null || mImages.size() == 0) {
            toast("请至少选择一张图片！");
            return;
        }

        // The switch state is sent as a string flag: "1" allows forwarding and "0" forbids it.
        String isAllowForward = "0";
        if (mSwitchButton.isChecked()){
            isAllowForward = "1";
        }else {
            isAllowForward = "0";
        }

        // The content is trimmed before sending, so "  hi " goes out as "hi".
        mPresenter.commentTask(mTaskInfo.getId(),mEtContent.getText().toString().trim(), mImages, isAllowForward);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the dialog also calls the presenter's onStop.
        mPresenter.onStop();
    }


    public void updateImgShowView() {
        // Four-column grid holding at most nine entries; the adapter reports item taps back to
        // onItemClick.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new ImageAdapter(this, mImages);
        mAdapter.setMax(9);
        mAdapter.setOnItemClickListener(this);
        mRvImage.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results from either request are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_STUDENT) {
            if (null == data) {
                // A successful result that carries no data clears the mention list.
                arrangeStuName(null);
            } else {
                ArrayList<ClassStudent.ChildrenBean> studentList
                        = (ArrayList<ClassStudent.ChildrenBean>) data.getSerializableExtra("bean");
                arrangeStuName(studentList);
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (null != data) {//添加图片
                // The picker's result replaces the previous selection entirely, so the list is
                // cleared first and then filled.
                mImages.clear();
                mImages.addAll(PictureSelector.obtainMultipleResult(data));
                mAdapter.notifyDataSetChanged();
                // The picture count changed, so release availability is recomputed.
                updateBtnStyle();
            }
        }
    }

    /**
     * Stores the chosen students and shows them as one mention line; null or empty input clears
     * both the list and the field. For two students A and B the buffer becomes "@ A, B, ", and
     * cutting the last two characters gives "@ A, B".
     */
    private void arrangeStuName(ArrayList<ClassStudent.ChildrenBean> studentList) {
        mSelectStudents.clear();
        if (null == studentList || studentList.size() == 0) {
            mEtStuName.setText("");
            return;
        }
        mSelectStudents.addAll(studentList);
        StringBuffer temSb = new StringBuffer();
        temSb.append("@ ");
        for (ClassStudent.ChildrenBean cb : mSelectStudents) {
            temSb.append(cb.getText());
            temSb.append(", ");
        }
        mEtStuName.setText(temSb.substring(0, temSb.length() - 2));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateBtnStyle();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Makes the content field focusable on its first touch if it is not focused yet.
        if (!v.isFocused()) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
        }
        // Returning false lets the field's own touch handling run, so cursor placement and the
        // keyboard still work.
        return false;
    }

    /**
     * 设置 发布按钮背景颜色和是否可点击
     */
    public void updateBtnStyle() {
        // Enabled when there is at least one picture or non-blank text; with only spaces and no
        // pictures the label stays disabled and grey.
        boolean enableBtn = mImages.size() != 0 || mEtContent.getText().toString().trim().length() != 0;
        mTvRelease.setEnabled(enableBtn);
        mTvRelease.setTextColor(ContextCompat.getColor(this, enableBtn ? R.color.blue : R.color.gray));
    }

    @Override
    public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
        if (isDelBtn) {
            // The emoji panel's delete key is delegated to the shared helper, which acts on the
            // content field.
            SimpleCommonUtils.delClick(mEtContent);
        } else {
            if (o == null) {
                return;
            }
            // Only EmojiBean items are inserted; any other emoticon type is ignored.
            if (o instanceof EmojiBean) {
                String content = ((EmojiBean) o).emoji;
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // The emoji text goes in at the cursor start rather than at the end of the text.
                int index = mEtContent.getSelectionStart();
                Editable editable = mEtContent.getText();
                editable.insert(index, content);
            }
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        int id = view.getId();
        // A removal tap changes the picture count, so release availability is refreshed.
        if (R.id.iv_delete == id) {
            updateBtnStyle();
        } else if (R.id.iv_image == id) {
            // Opens the picker with the current selection and the same limit of nine; the result
            // comes back through onActivityResult with CHOOSE_REQUEST.
            PictureSelectorUtils.getImageMultipleOption(this,mImages,9,PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
