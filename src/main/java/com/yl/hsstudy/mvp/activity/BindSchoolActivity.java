/*
 * Screen for applying to bind a school. The user writes text with an emoji keyboard and picks up
 * to nine images, then the release button sends the text, the school code from the intent and the
 * images to the presenter. The image list is shared with ImageAdapter, so refreshing it in place
 * and notifying the adapter updates the grid. Text edits and image changes both recolour the
 * release button. Image picking goes through PictureSelector, and results come back in
 * onActivityResult under PictureConfig.CHOOSE_REQUEST.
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
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.emoji.EmojiBean;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ImageAdapter;
import com.yl.hsstudy.adapter.ReportAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.mvp.contract.BindSchoolContract;
import com.yl.hsstudy.mvp.presenter.BindSchoolPresenter;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.yl.hsstudy.widget.emoji.MyEmojiView;
import com.yl.hsstudy.widget.emoji.SimpleCommonUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * description：申请绑定学校
 */
public class BindSchoolActivity extends BaseActivity<BindSchoolContract.Presenter> implements BindSchoolContract.View, TextWatcher,
        EmoticonClickListener, MultiItemTypeAdapter.OnItemClickListener, View.OnTouchListener {

    private static final String TAG = "BindSchoolActivity";
    /**
     * onActivityResult accepts this code but takes no action for it.
     */
    private static final int REQUEST_CODE_STUDENT = 101;

    protected EmoticonsEditText mEtContent;
    protected RecyclerView mRvImage;
    protected MyEmojiView mEmojiView;
    protected TextView mTvRelease;

    /**
     * The same list instance goes to ImageAdapter, the picker and submit. It is always cleared and
     * refilled, never reassigned, so the adapter keeps seeing the current images.
     */
    private List<LocalMedia> mImages = new ArrayList<>();
    private ReportAdapter mReleaseTypeAdapter;
    private ArrayList<ClassStudent.ChildrenBean> mSelectStudents = new ArrayList<>();
    private ImageAdapter mAdapter;
    /**
     * initView replaces this with the intent extra, which is null when the extra is absent.
     */
    private String schoolcode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_school;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        mEmojiView.reset();
    }


    @Override
    protected void initMVP() {
        mPresenter = new BindSchoolPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("申请绑定");
        // The code is not checked here; it reaches submit unchanged.
        schoolcode = getIntent().getStringExtra("schoolcode");
        mEmojiView.setEditText(mEtContent);
        mEmojiView.setAdapter(SimpleCommonUtils.getCommonAdapter(this));

        View customView = LayoutInflater.from(this).inflate(R.layout.layout_keyboard_top, null);
        mEmojiView.addCustomKeyboardTopView(customView);

        mEtContent.setOnTouchListener(this);
        mEtContent.addTextChangedListener(this);
        mEtContent.requestFocus();

        // Builds the grid once over the still-empty shared list.
        updateImgShowView();
    }

    public void onTvReleaseClicked() {
        // Trimmed text, the school code and the current image list go to the presenter as they
        // are.
        mPresenter.submit(mEtContent.getText().toString().trim(), schoolcode, mImages);
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling a dialog also calls the presenter's onStop.
        mPresenter.onStop();
    }

    @Override
    public void updateImgShowView() {
        // Four columns, with the adapter capped at nine images, the same limit the picker is
        // opened with in onItemClick.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new ImageAdapter(this, mImages);
        mAdapter.setMax(9);
        mAdapter.setOnItemClickListener(this);
        mRvImage.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_STUDENT:
                break;
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null) {
                    // The list is cleared and refilled rather than appended, so it holds exactly
                    // the returned selection. onItemClick opens the picker with mImages as its
                    // current selection.
                    mImages.clear();
                    mImages.addAll(PictureSelector.obtainMultipleResult(data));
                    mAdapter.notifyDataSetChanged();
                    updateBtnStyle();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including emoji insertions and deletions.
        updateBtnStyle();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Restores focusability on touch so the edit text can take keyboard input again. Returning
        // false leaves normal touch handling in place.
        if (!v.isFocused()) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
        }
        return false;
    }


    public void updateBtnStyle() {
        // The enabled color needs text or at least one image.
        // This only sets the color and does not block the click.
        boolean isPress = !(mImages.size() == 0 && mEtContent.getText().toString().trim().length() == 0);
        mTvRelease.setTextColor(ContextCompat.getColor(this, isPress ? R.color.gray : R.color.white));
    }

    @Override
    public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
        if (isDelBtn) {
            // The delete key of the emoji panel delegates removal to SimpleCommonUtils.delClick.
            SimpleCommonUtils.delClick(mEtContent);
        } else {
            // Null objects and anything that is not an EmojiBean are ignored, as is an empty emoji
            // string.
            if (o == null) {
                return;
            }
            if (o instanceof EmojiBean) {
                String content = ((EmojiBean) o).emoji;
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // The emoji is inserted at the selection start, so it goes in at the cursor
                // position.
                int index = mEtContent.getSelectionStart();
                Editable editable = mEtContent.getText();
                editable.insert(index, content);
            }
        }
    }


    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Only the button colour is refreshed here after a delete tap.
                updateBtnStyle();
                break;

            case R.id.iv_image:
                // Opens the multi-picker with the current list and a limit of nine; the result
                // arrives in onActivityResult.
                PictureSelectorUtils.getImageMultipleOption(this, mImages, 9, PictureConfig.CHOOSE_REQUEST);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
