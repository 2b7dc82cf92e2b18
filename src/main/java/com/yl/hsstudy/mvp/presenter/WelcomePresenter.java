/*
 * Decides where the app goes at startup: it restores a saved user and logs in to the NIM IM
 * service, or sends the user to the login screen. login reads User.get; with no user or any
 * exception it routes to LoginActivity, otherwise it saves the user info and calls NimUIKit.login.
 * On IM success it finishes all activities except LoginActivity and opens MainActivity; on failure
 * or exception it clears the login flag and routes to LoginActivity. A file URI found in the
 * launch intent is carried along either way, and after a successful login ShareFileActivity opens
 * it.
 */
package com.yl.hsstudy.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.socks.library.KLog;
import com.yl.hsstudy.App;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.im.ShareFileActivity;
import com.yl.hsstudy.mvp.activity.LoginActivity;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.mvp.contract.WelcomeContract;
import com.yl.hsstudy.utils.AppManager;

public class WelcomePresenter extends WelcomeContract.Presenter {

    private static final String TAG = "WelcomePresenter";

    public WelcomePresenter(WelcomeContract.View view) {
        super(view);
    }

    @Override
    public void login() {
        try {
            User user = User.get();
            if (user == null) {
                startActivity(false);
            } else {
                // User info is saved before the IM login starts, so it is already stored whether
                // or not that login succeeds.
                LoginPresenterUtil.saveUserInfo(user, "", user.getPhone(), user.getname(), user.getSign());
                loginNim(user.getUuid(), user.getImToken());
            }
        } catch (Exception e) {
            startActivity(false);
        }
    }

    /**
     * login picks MainActivity or ShareFileActivity, otherwise LoginActivity; any file URI from
     * fileAction is set as the intent data in both cases.
     */
    private void startActivity(boolean login) {
        Uri uri = fileAction();
        Intent intent = new Intent();
        Context context = mContext;
        if (context == null)
            context = App.getInstance().getApplicationContext();
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as the application-context fallback above.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (null == uri) {
            if (login) {
                intent.setClass(context, MainActivity.class);
            } else {
                intent.setClass(context, LoginActivity.class);
            }
        } else {
            if (login) {
                intent.setClass(context, ShareFileActivity.class);
            } else {
                // Any existing LoginActivity is finished first, so the one opened with the file
                // URI replaces it.
                AppManager.getInstance().finishActivity(LoginActivity.class);
                intent.setClass(context, LoginActivity.class);
            }
            intent.setData(uri);
        }

        mView.gotoActivityAndFinish(intent);
    }

    private Uri fileAction() {
        Intent intent = mView.getIntent();
        if (null == intent) {
            return null;
        }
        Uri uri = intent.getData();
        if (null == uri) {
            return null;
        }
        String path = uri.getPath();
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(path) || !"file".equals(scheme)) {
            return null;
        }
        return uri;
    }

    private void loginNim(final String account, final String token) {
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        mView.dismissDialog();
                        KLog.d(TAG,"登录IM成功");
                        LoginPresenterUtil.initImLoginSuccess(account, token);
                        // LoginActivity is spared here, and gotoMainAct then closes this screen
                        // through the view.
                        AppManager.getInstance().finishAllActivityExceptAppoint(LoginActivity.class);
                        gotoMainAct();
                    }

                    @Override
                    public void onFailed(int code) {
                        mView.dismissDialog();
                        // The login flag is cleared so the app is not treated as logged in after
                        // the IM login fails.
                        Config.getInstance().setLogin(false);
                        KLog.d(TAG,"登录IM失败:code =  " + code);
                        toast("登录IM失败");
                        startActivity(false);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        mView.dismissDialog();
                        Config.getInstance().setLogin(false);
                        KLog.d(TAG,"登录IM异常: " + exception.getMessage());
                        toast("登录IM失败");
                        startActivity(false);
                    }
                };

        // 登陆
        NimUIKit.login(info, callback);
    }

    /**
     * Uses the same file-URI routing as startActivity, but reads mContext directly and targets
     * only MainActivity or ShareFileActivity.
     */
    private void gotoMainAct() {
        mView.dismissDialog();
        Uri uri = fileAction();
        Intent intent = new Intent();
        if (null == uri) {
            intent.setClass(mContext, MainActivity.class);
        } else {
            intent.setClass(mContext, ShareFileActivity.class);
            intent.setData(uri);
        }

        mView.gotoActivityAndFinish(intent);
    }
}
