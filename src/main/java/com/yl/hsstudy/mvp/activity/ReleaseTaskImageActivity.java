/*
 * Builds an image task for a class from a title, a description, a comment switch, up to nine
 * chosen images and the users who will receive it. launch puts the class code in the intent, and
 * the screen closes if the code is missing. Receivers are picked in AddTaskRecipientActivity and
 * come back as a List<User> over EventBus, so the activity registers in onCreate and unregisters
 * in onDestroy. Images come from the picture selector through onActivityResult. On release the
 * inputs are checked in turn, then passed to the presenter along with the receivers' uuids.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ImageAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.ReleaseTaskImageContract;
import com.yl.hsstudy.mvp.presenter.ReleaseTaskImagePresenter;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReleaseTaskImageActivity extends BaseActivity<ReleaseTaskImageContract.Presenter>
        implements ReleaseTaskImageContract.View,
        MultiItemTypeAdapter.OnItemClickListener {

    protected EditText mEtDesc;
    protected EditText mEtTitle;
    protected Button mBtnRelease;
    TextView mTvReceiverList;
    SwitchButton mSbAllowComment;
    protected RecyclerView mRvImage;

    private ImageAdapter mAdapter;

    private String mClassCode;
    /**
     * The image adapter shares this list, so it is updated in place rather than replaced, which
     * lets the grid see the changes.
     */
    private List<LocalMedia> mImages = new ArrayList<>();
    private List<User> mReceiverList = new ArrayList<>();

    /**
     * The class code travels under the "String1" key that initData reads.
     */
    public static void launch(Context context, String classCode) {
        context.startActivity(new Intent(context, ReleaseTaskImageActivity.class)
                .putExtra("String1", classCode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate; onDestroy unregisters it, so the bus stops holding this
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initMVP() {
        mPresenter = new ReleaseTaskImagePresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        mClassCode = intent.getStringExtra("String1");
        if (TextUtils.isEmpty(mClassCode)) {
            finish();
            return;
        }
        // The release button is enabled only after a class code has been found.
        mBtnRelease.setEnabled(true);
        mBtnRelease.setBackground(getResources()
                .getDrawable(R.drawable.selector_btn_bg));
        updateImgShowView();
    }

    public void updateImgShowView() {
        // Lays the grid out in four columns, and the adapter is capped at 9, the same limit passed
        // to the picture selector.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new ImageAdapter(this, mImages);
        mAdapter.setMax(9);
        mAdapter.setOnItemClickListener(this);
        mRvImage.setAdapter(mAdapter);
    }

    public void addReceiver() {
        AddTaskRecipientActivity.launch(this, mClassCode);
    }

    public void onBtnReleaseClicked() {
        // Checks run in order: title, description, receivers, then images. The first one that
        // fails shows a toast and returns, so nothing reaches the presenter.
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
        // The switch state is sent as the string "1" or "0".
        String allowComment = mSbAllowComment.isChecked() ? "1" : "0";
        if (mImages == null || mImages.size() == 0) {
            toast("请至少选择一张图片！");
            return;
        }
        List<String> receivers = new ArrayList<>();
        // Only each user's uuid is sent, in the order the users were received.
        for (User user :
                mReceiverList) {
            receivers.add(user.getUuid());
        }
        mPresenter.addImageTask(title, desc, allowComment, mClassCode, receivers, mImages);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_task_image;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<User> list) {
        // A null or empty list leaves the earlier receivers in place.
        if (list != null && list.size() > 0) {
            mReceiverList.clear();
            mReceiverList.addAll(list);
            User user = list.get(0);
            // Only the first receiver's name is shown, with a suffix appended for the rest.
            mTvReceiverList.setText(user.getname() + "等");
        }

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        switch (view.getId()) {
            case R.id.iv_delete:
                break;
            case R.id.iv_image:
                // Passes the current images, a limit of 9 and CHOOSE_REQUEST, which
                // onActivityResult matches to take the new selection.
                PictureSelectorUtils.getImageMultipleOption(this, mImages, 9, PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            // 图片选择结果回调
            mImages.clear();
            // The selector returns the whole selection, so the list is emptied and refilled in
            // place and the adapter keeps a valid reference.
            mImages.addAll(PictureSelector.obtainMultipleResult(data));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
