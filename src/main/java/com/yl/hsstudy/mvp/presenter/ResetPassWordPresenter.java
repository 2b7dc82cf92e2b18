/*
 * Sets a new password and then either logs the user in again or closes the screen. If the view
 * reports a first login, findUpdatePassword is followed by an app login with the phone and new
 * password, then an IM login, then the main screen. Otherwise, resetPassword is called and the
 * screen closes. The progress dialog shown before the request is dismissed on each request error
 * and on every IM result.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.socks.library.KLog;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.mvp.contract.ResetPassWordContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppUtils;
import com.yl.hsstudy.utils.JumpUtils;
import com.yl.hsstudy.utils.RegexUtils;

public class ResetPassWordPresenter extends ResetPassWordContract.Presenter {
    private static final String TAG = "ResetPassWordPresenter";

    public ResetPassWordPresenter(ResetPassWordContract.View view) {
        super(view);
    }

    @Override
    public void resetPassWord(final String newPassword, String confirmPassword) {
        if (TextUtils.isEmpty(newPassword)) {
            toast(R.string.t_password_new_is_empty);
            return;
        }
        if (!RegexUtils.isMatchesPwd(newPassword)) {
            toast(R.string.h_password_tips);
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            toast(R.string.t_password_confirm_is_empty);
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            toast(R.string.t_password_differ);
            return;
        }
        mView.showDialog("正在修改密码...");
        if (mView.isFirstLogin()) {
            addRx2Destroy(new RxSubscriber<String>(Api.findUpdatePassword(newPassword, confirmPassword)) {
                @Override
                protected void _onNext(String s) {
                    // The password is saved locally only after the server accepts it, and the
                    // login that follows uses the same value.
                    Config.getInstance().setPassword(newPassword);
                    login(mView.getPhone(), newPassword);
                }

                @Override
                protected void _onError(String message) {
                    super._onError(message);
                    mView.dismissDialog();
                }
            });
        } else {
            addRx2Destroy(new RxSubscriber<String>(Api.resetPassword(newPassword, confirmPassword)) {
                @Override
                protected void _onNext(String s) {
                    Config.getInstance().setPassword(newPassword);
                    mView.finishActivity();
                }

                @Override
                protected void _onError(String message) {
                    super._onError(message);
                    mView.dismissDialog();
                }
            });
        }
    }

    /**
     * Passes the fixed arguments and an IMEI value derived from the phone. A user with an empty id
     * is sent to the role-change screen with the returned token. Otherwise, the user info is saved
     * and the IM login starts with the returned IM account and token.
     */
    private void login(final String phone, final String password) {
        mView.showDialog("修改成功,正在登录...");
        addRx2Destroy(new RxSubscriber<User>(Api.login("y", phone, password, "", AppUtils.getIMEI(mContext, phone))) {
            @Override
            protected void _onNext(User user) {
                if (TextUtils.isEmpty(user.getId())) {
                    JumpUtils.gotoChangeTPRoleActivity(mContext, phone, password, user.getToken());
                } else {
                    LoginPresenterUtil.saveUserInfo(user, password, phone, user.getname(), user.getSign());
                    loginNim(user.getWyy_uuid(), user.getToken());
                }
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.dismissDialog();
            }
        });
    }


    /**
     * Only success sets up the IM session and moves on. Both failure and exception mark the app as
     * logged out and show the same toast, so the user stays on this screen.
     */
    private void loginNim(final String account, final String token) {
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                mView.dismissDialog();
                KLog.d(TAG, "登录IM成功");
                LoginPresenterUtil.initImLoginSuccess(account, token);
                gotoMainAct();
            }

            @Override
            public void onFailed(int i) {
                mView.dismissDialog();
                Config.getInstance().setLogin(false);
                KLog.d(TAG, "登录IM失败:code =  " + i);
                toast("登录IM失败");
            }

            @Override
            public void onException(Throwable throwable) {
                mView.dismissDialog();
                Config.getInstance().setLogin(false);
                KLog.d(TAG, "登录IM异常: " + throwable.getMessage());
                toast("登录IM失败");
            }
        });
    }

    /**
     * Replaces this screen with MainActivity.
     */
    private void gotoMainAct() {
        mView.dismissDialog();
        mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
    }
}
