/*
 * Binds a phone number to a third-party account by SMS code and then carries the user into the
 * app. getCode checks the number, starts a 60-second button countdown and requests the code;
 * bindPhone sends the code, saves the returned user into Config, and picks one of three
 * follow-ups: label selection, a forced password change, or IM login. After a successful IM login,
 * gotoMainAct opens the main screen, or the share screen if the launching intent carried a data
 * Uri. The countdown disposable mTimer is shared between startTimer and closeTimer.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.socks.library.KLog;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.im.ShareFileActivity;
import com.yl.hsstudy.mvp.activity.LoginActivity;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.mvp.activity.UpdatePasswordActivity;
import com.yl.hsstudy.mvp.contract.BindThirdContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppManager;
import com.yl.hsstudy.utils.DeviceIdUtil;
import com.yl.hsstudy.utils.JumpUtils;
import com.yl.hsstudy.utils.RegexUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BindThirdPresenter extends BindThirdContract.Presenter {
    private static final String TAG = "BindThirdPresenter";

    public BindThirdPresenter(BindThirdContract.View view, Intent intent) {
        super(view, intent);
    }

    /**
     * Countdown subscription; closeTimer disposes it and restores the button whether the countdown
     * ran out, the SMS request failed or binding succeeded.
     */
    private Disposable mTimer;

    @Override
    public void getCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
            return;
        } else if (!RegexUtils.isMobilePhoneNumber(phone)) {
            toast(R.string.t_phone_format_error);
            return;
        }
        // The button is disabled and the countdown started before the request, so repeated taps
        // cannot send several requests; a failed request undoes both through closeTimer.
        mView.setBtnCodeEnable(false);
        startTimer();
        mView.showDialog("正在获取验证码...");
        String deviceID = DeviceIdUtil.getDeviceId(mContext);
        addRx2Destroy(new RxSubscriber<String>(Api.getSMSCode("login", phone, deviceID)) {
            @Override
            protected void _onNext(String s) {
                toast("验证码发送成功");
                mView.dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                closeTimer();
                mView.dismissDialog();
            }
        });
    }

    private void startTimer() {
        // interval emits 0 after the first second, so the button shows "60s", "59s", … down to
        // "0s" at tick 60, when closeTimer re-enables it.
        mTimer = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mView.setBtnCodeText(60 - aLong + "s");
                    if (60 - aLong <= 0) {
                        closeTimer();
                    }
                        },
                        throwable -> {

                        });
        // Registered for disposal on destroy, so the ticks stop updating the view after the screen
        // is gone.
        addRx2Destroy(mTimer);
    }

    private void closeTimer() {
        mView.setBtnCodeEnable(true);
        mView.setBtnCodeText("获取验证码");
        // The check keeps closeTimer callable when no timer has started or it was already
        // disposed.
        if (mTimer != null && !mTimer.isDisposed()) {
            mTimer.dispose();
        }
    }

    @Override
    public void bindPhone(String type, String unionID, String baindPhone, String code, String openId) {
        // Only presence is checked here; the phone format is validated only in getCode.
        if (TextUtils.isEmpty(code)) {
            toast(R.string.t_ver_code_is_empty);
            return;
        } else if (TextUtils.isEmpty(baindPhone)) {
            toast(R.string.t_phone_is_empty);
            return;
        }
        addRx2Destroy(new RxSubscriber<User>(Api.bindPhone(type, unionID, baindPhone, code, openId)) {
            @Override
            protected void _onNext(User user) {
                // Token and phone are stored in Config before any follow-up, so the next screen or
                // the IM login runs as the bound user.
                User.save(user);
                LoginPresenterUtil.saveUserInfo(user, "", baindPhone, user.getname(),user.getSign());
                Config.getInstance().setToken(user.getToken());
                Config.getInstance().setPhone(baindPhone);
                // For "p" the school codes come from the first child, and only if there is one;
                // for "t" only the default code is taken from the user; any other value leaves
                // both untouched.
                if ("p".equals(user.getDefaultDouble())) {
                    if (user.getChilds() != null && user.getChilds().size() > 0) {
                        Config.getInstance().getUser().setSchoolCode(user.getChilds().get(0).getSchool_code());
                        Config.getInstance().getUser().setDef_school_code(user.getChilds().get(0).getSchool_code());
                    }

                } else if ("t".equals(user.getDefaultDouble())) {
                    Config.getInstance().getUser().setDef_school_code(user.getSchoolCode());
                }
                // Binding is done, so the countdown stops and the code button is reset.
                closeTimer();
                // A first login goes to label selection before the weak-password check, so a
                // first-time user with a weak password is not sent to the password screen here.
                if (user.isFirstLogin()) {
                    //可跳转选择标签界面
                    JumpUtils.jumpLabelSelect(mContext, user);
                } else if (user.isWeakPwd()) {
                    //弱密码去修改密码界面
                    gotoUpdatePass();
                } else {
                    //去登录IM
                    LoginPresenterUtil.saveUserInfo(user, "", baindPhone, user.getname(),user.getSign());
                    // IM login is the only branch that reaches the main screen, and only through
                    // loginNim's success callback.
                    loginNim(user.getUuid(), user.getImToken());
                }
            }
        });
    }

    /**
     * 登录IM
     */
    private void loginNim(String account, String imToken) {
        LoginInfo info = new LoginInfo(account, imToken);
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                mView.dismissDialog();
                KLog.d(TAG, "登录IM成功");
                LoginPresenterUtil.initImLoginSuccess(account, imToken);
                // Closes every other activity except LoginActivity before opening the next screen.
                AppManager.getInstance().finishAllActivityExceptAppoint(LoginActivity.class);
                gotoMainAct();
            }

            @Override
            public void onFailed(int code) {
                mView.dismissDialog();
                // A failed or thrown IM login marks the user as logged out and stays on this
                // screen, even though the token was already saved.
                Config.getInstance().setLogin(false);
                KLog.d(TAG, "登录IM失败:code =  " + code);
                toast("登录IM失败");
            }

            @Override
            public void onException(Throwable exception) {
                mView.dismissDialog();
                Config.getInstance().setLogin(false);
                KLog.d(TAG, "登录IM异常: " + exception.getMessage());
                toast("登录IM失败");
            }
        });
    }

    /**
     * 跳转主界面
     */
    private void gotoMainAct() {
        mView.dismissDialog();
        Uri uri = fileAction();
        Intent intent = new Intent();
        // When the launching intent carries a data Uri, the user lands on ShareFileActivity with
        // that Uri instead of MainActivity.
        if (uri == null) {
            intent.setClass(mContext, MainActivity.class);
        } else {
            intent.setClass(mContext, ShareFileActivity.class);
            intent.setData(uri);
        }
        mView.gotoActivityAndFinish(intent);
    }

    /**
     * 取出启动intent中的文件Uri，没有则返回null
     */
    private Uri fileAction() {
        // A missing intent and an intent without data both give null, which gotoMainAct treats as
        // "open MainActivity".
        Intent intent = mView.getIntent();
        if (intent == null) {
            return null;
        }
        return intent.getData();
    }

    private void gotoUpdatePass() {
        mView.dismissDialog();
        toast("弱密码，请重新设置密码");
        Intent intent = new Intent(mContext, UpdatePasswordActivity.class);
        mView.gotoActivityAndFinish(intent);
    }
}
