/*
 * Validates a password-change form, sends it to the server, and on success logs the user in again
 * with the new password. Control runs from submit to Api.updatePassword, then to login with the
 * phone stored in Config, then to loginNim for the IM session. Each stage starts only from the
 * previous stage's success callback. The Config singleton is the shared state: it receives the new
 * password, supplies the phone, and has its login flag cleared if the IM login fails. The outcome
 * opens either MainActivity, LoginActivity or the role-change screen.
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
import com.yl.hsstudy.mvp.activity.LoginActivity;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.mvp.contract.UpdatePasswordContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppUtils;
import com.yl.hsstudy.utils.JumpUtils;
import com.yl.hsstudy.utils.RegexUtils;

public class UpdatePasswordPresenter extends UpdatePasswordContract.Presenter {

    private static final String TAG = "UpdatePasswordPresenter";

    public UpdatePasswordPresenter(UpdatePasswordContract.View view) {
        super(view);
    }


    @Override
    public void submit(final String oldPassword, final String newPassword, final String confirmPassword) {
        if (TextUtils.isEmpty(oldPassword)) {
            toast(R.string.t_password_old_is_empty);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            toast(R.string.t_password_new_is_empty);
            return;
        }
        if (!RegexUtils.isMatchesPwd(newPassword)) {
            toast(R.string.h_password_tips);
            return;
        }
        if (oldPassword.equals(newPassword)) {
            toast(R.string.t_password_new_old_equal);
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
        // Only _onNext is overridden, so a failed request falls to RxSubscriber's own error
        // handling and no re-login is attempted.
        addRx2Destroy(new RxSubscriber<String>( Api.updatePassword(oldPassword,newPassword,confirmPassword) ) {
            @Override
            protected void _onNext(String result) {
                toast(R.string.t_change_psw_success);
                // The password is stored before the re-login starts, so Config holds the new value
                // even if that login fails.
                Config.getInstance().setPassword(newPassword);
                login(Config.getInstance().getPhone(), newPassword);
            }
        });
    }
    /**
     * Shows a progress dialog, then logs in with the given phone and password plus the device IMEI
     * from AppUtils. The dialog stays open until loginNim's callbacks or _onError close it.
     */
    private void login(final String phone, final String password) {
        mView.showDialog("修改成功,正在登录...");
        addRx2Destroy(new RxSubscriber<User>( Api.login("y",phone, password, "", AppUtils.getIMEI(mContext,phone)) ) {
            @Override
            protected void _onNext(User user) {
                // A user with no id goes to the role-change screen with the phone, password and
                // token. That branch neither starts the IM login nor dismisses the dialog here.
                if (TextUtils.isEmpty(user.getId())) {
                    JumpUtils.gotoChangeTPRoleActivity(mContext, phone, password, user.getToken());
                } else {
                    LoginPresenterUtil.saveUserInfo(user, password, phone,  user.getname(), user.getSign());
                    //登录Im
                    loginNim(user.getWyy_uuid(), user.getToken());
                }
            }
            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.dismissDialog();
                // A failed login leaves the new password saved and sends the user to
                // LoginActivity, finishing this screen.
                mView.gotoActivityAndFinish(new Intent(mContext, LoginActivity.class));
            }
        });

    }

    private void loginNim(final String account, final String token) {
        // Every callback dismisses the dialog and finishes this screen. Success records the IM
        // login and opens MainActivity. Failure or an exception clears Config's login flag and
        // returns to LoginActivity.
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                mView.dismissDialog();
                KLog.d(TAG, "登录IM成功,");
                LoginPresenterUtil.initImLoginSuccess(account, token);
                mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
            }
            @Override
            public void onFailed(int code) {
                mView.dismissDialog();
                Config.getInstance().setLogin(false);
                KLog.d(TAG, "登录IM失败:code =  " +code);
                mView.gotoActivityAndFinish(new Intent(mContext, LoginActivity.class));
            }
            @Override
            public void onException(Throwable exception) {
                mView.dismissDialog();
                Config.getInstance().setLogin(false);
                KLog.d(TAG, "登录IM异常: " + exception.getMessage());
                mView.gotoActivityAndFinish(new Intent(mContext, LoginActivity.class));
            }
        });
    }

}
