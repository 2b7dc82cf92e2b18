/*
 * Edits the signed-in user's avatar, nickname and signature. Each onResume asks the presenter for
 * IM user info. updateUserUI displays that info, copies it into the locally stored User, saves it
 * and posts it on EventBus. If an edit screen has just returned without cancelling, updateUserUI
 * also asks the presenter to save the displayed name and signature. Tapping the avatar opens a
 * single-image 720×720 crop picker whose cropped path goes to uploadUserFace. The nickname and
 * signature rows open UserProfileEditItemActivity with their current text.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.contact.activity.UserProfileEditItemActivity;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.UserManagerContract;
import com.yl.hsstudy.mvp.presenter.UserManagerPresenter;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.yl.hsstudy.widget.YLTextViewGroup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户编辑
 */
public class UserManagerActivity extends BaseActivity<UserManagerContract.Presenter> implements UserManagerContract.View, View.OnClickListener {
    protected HeadImageView mUserFace;
    protected YLTextViewGroup mYEtNickName;
    protected YLTextViewGroup mYEtAutograph;
    /**
     * Armed by a request-1000 result without "Cancel" and consumed by the next updateUserUI. This
     * works because Android delivers onActivityResult before onResume, which triggers the refetch.
     */
    private boolean shouldUploadUser = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_manager;
    }

    @Override
    protected void initMVP() {
        mPresenter = new UserManagerPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("用户信息编辑");
        mYEtAutograph.setOnClickListener(this);
        mYEtNickName.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
         // Refetches on every resume so changes made on the edit screen show up when the user
         // returns.
         mPresenter.getIMUserInfo();
    }

    public void onUserFaceAddClicked() {
        PictureSelectorUtils.getImageSingleCropOption(this, 720, 720, PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked item is used, and its crop path is uploaded rather than the
        // original file.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia != null && localMedia.size() != 0) {
                mPresenter.uploadUserFace(localMedia.get(0).getCutPath());
            }
        } else if(requestCode == 1000){
            boolean cancel = data.getBooleanExtra("Cancel", false);
            if(cancel) {
                shouldUploadUser = false;
            } else {
                shouldUploadUser = true;
            }
        }
    }

    @Override
    public void updateUserUI(NimUserInfo nimUserInfo) {
        // The avatar is loaded by the current account through the IM cache, not from nimUserInfo's
        // avatar field.
        mUserFace.loadBuddyAvatar(NetIMCache.getAccount());
        mYEtNickName.setTextRight(nimUserInfo.getName());
        nimUserInfo.getAvatar();
        // A null signature leaves the row's previous text in place.
        if(nimUserInfo.getSignature() != null) {
            mYEtAutograph.setTextRight(nimUserInfo.getSignature());
        }
        // The local User is updated and saved, and the post lets EventBus subscribers refresh.
        User user = Config.getInstance().getUser();
        user.setPhoto(nimUserInfo.getAvatar());
        user.setname(nimUserInfo.getName());
        user.setSign(nimUserInfo.getSignature());
        user.save();
        EventBus.getDefault().post(user);
        // The save uses the values shown in the rows. The flag is cleared either way, so each
        // returned edit triggers at most one save.
        if(shouldUploadUser){
            mPresenter.saveUserInfo(mYEtNickName.getTextRight(), mYEtAutograph.getTextRight());
        }
        shouldUploadUser = false;
    }

    @Override
    public void onClick(View v) {
        // These ids are the nickname and signature rows bound by the view binding; other clicks
        // are ignored.
        switch (v.getId()) {
            case R.id.et_nickname:
                UserProfileEditItemActivity.startActivity(UserManagerActivity.this, 1, mYEtNickName.getTextRight());
                break;
            case R.id.et_autograph:
                UserProfileEditItemActivity.startActivity(UserManagerActivity.this, 6, mYEtAutograph.getTextRight());
                break;
        }
    }
}
