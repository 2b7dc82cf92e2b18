/*
 * Saves profile edits and the avatar to the server, then refreshes the view from the IM user
 * profile. saveUserInfo sends one key and value. uploadUserFace first stores the face on the
 * server, then uploads the same image file through the IM SDK's NosService and writes the returned
 * URL into the IM profile's avatar field. getIMUserInfo reads the cached profile of the current
 * account and falls back to an async fetch.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.contact.helper.UserUpdateHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.hsstudy.bean.EditUserInfo;
import com.yl.hsstudy.mvp.contract.UserManagerContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.io.File;

public class UserManagerPresenter extends UserManagerContract.Presenter {
    public UserManagerPresenter(UserManagerContract.View view) {
        super(view);
    }

    @Override
    public void saveUserInfo(String key, String value) {

        // The dialog is shown before the request and the view is passed to the subscriber.
        mView.showDialog("正在提交数据中...");
        addRx2Destroy(new RxSubscriber<EditUserInfo>(Api.editUserInfo(key, value), mView) {
            @Override
            protected void _onNext(EditUserInfo editUserInfo) {
                toast("修改用户成功!");
                // After a successful edit the view is refreshed from the IM profile.
                getIMUserInfo();

            }
        });
    }

    @Override
    public void saveUserInfo(NimUserInfo nimUserInfo, String key, String value) {
        mView.showDialog("正在提交数据中...");
        addRx2Destroy(new RxSubscriber<EditUserInfo>(Api.editUserInfo(key, value), mView) {
            @Override
            protected void _onNext(EditUserInfo editUserInfo) {
                toast("修改用户成功!");
                getIMUserInfo();

            }
        });

    }

    @Override
    public void uploadUserFace(String face) {
        mView.showDialog("正在提交数据中...");
        addRx2Destroy(new RxSubscriber<EditUserInfo>(Api.editUserFace(face), mView) {
            @Override
            protected void _onNext(EditUserInfo editUserInfo) {
                // face is a local image path and is reused as the file for the IM upload.
                imUploadAvatarFuture(face);
            }
        });
    }

    private void imUploadAvatarFuture(String imagePath) {
        final File file = new File(imagePath);
        // The upload always declares the type as image/jpeg.
        NIMClient.getService(NosService.class).upload(file, "image/jpeg").setCallback(new RequestCallbackWrapper<String>() {
            @Override
            public void onResult(int code, String url, Throwable e) {
                if (code == ResponseCode.RES_SUCCESS &&!TextUtils.isEmpty(url)) {
                    // 上传成功后将头像地址更新到云信用户资料
                    UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, url, new RequestCallbackWrapper<Void>() {
                        @Override
                        public void onResult(int code, Void result, Throwable exception) {
                            if (code == ResponseCode.RES_SUCCESS) {
                                toast("头像设置成功");
                                getIMUserInfo();
                            } else {
                                toast("头像设置失败，请重试");
                            }
                        }
                    });
                } else {
                    // A failed upload or an empty URL still refreshes the view from the current
                    // profile, without a toast.
                    getIMUserInfo();
                }
            }
        });
    }

    @Override
    public void getIMUserInfo() {
        String account = NetIMCache.getAccount();
        // The cache may have no entry for the account. In that case the async result updates the
        // view only on success and while a view is attached.
        NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo == null) {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(account, (success, userInfos, code) -> {
                if (success && mView != null) {
                    mView.updateUserUI(userInfos);
                }
            });
        } else if (mView != null) {
            mView.updateUserUI(userInfo);
        }
    }
}
