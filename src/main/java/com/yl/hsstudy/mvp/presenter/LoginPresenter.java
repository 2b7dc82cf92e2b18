/*
 * Presenter for the login screen: SMS code request with a 60-second resend countdown, password and
 * SMS-code login, and third-party login via WeChat, QQ and Weibo. Every successful login stores
 * the user in User and Config, sets the default school code from the user's role, then sends
 * first-time users to label selection, weak-password users to a password change, and everyone else
 * into the IM SDK login. Only after IM login succeeds does it open the main screen, or the share
 * screen when the launching intent carries a data URI.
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
import com.yl.hsstudy.bean.AccessToken;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.bean.WeChatUser;
import com.yl.hsstudy.bean.WeiBoUser;
import com.yl.hsstudy.im.ShareFileActivity;
import com.yl.hsstudy.mvp.activity.BindThirdActivity;
import com.yl.hsstudy.mvp.activity.LoginActivity;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.mvp.activity.ResetPassWordActivity;
import com.yl.hsstudy.mvp.activity.UpdatePasswordActivity;
import com.yl.hsstudy.mvp.contract.LoginContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.HttpCode;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppManager;
import com.yl.hsstudy.utils.AppUtils;
import com.yl.hsstudy.utils.JumpUtils;
import com.yl.hsstudy.utils.RegexUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginPresenter extends LoginContract.Presenter {
    private static final String TAG = "LoginPresenter";
    /**
     * Countdown subscription for the resend button; kept so closeTimer can stop it early after a
     * failed request or a completed login.
     */
    private Disposable mTimer;
    private String mPhone;


    public LoginPresenter(LoginContract.View view) {
        super(view);
    }


    /**
     * The phone must be non-empty and match the mobile-number pattern before anything else
     * happens. The button is disabled and the countdown started before the request, so a second
     * tap cannot send again while it is in flight.
     */
    @Override
    public void getCode(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            toast(R.string.t_phone_format_error);
            return;
        }
        mView.setBtnCodeEnable(false);
        startTimer();
        mView.showDialog("正在获取验证码...");
        final String imei = AppUtils.getIMEI(mContext, phone);
        addRx2Destroy(new RxSubscriber<String>(Api.getSMSCode("login", phone, imei)) {
            @Override
            protected void _onNext(String s) {
                mPhone = phone;
                toast("验证码发送成功");
                mView.dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // closeTimer re-enables the button and restores its label, so a failed send can be
                // retried at once instead of waiting out the 60 seconds.
                closeTimer();
                mView.dismissDialog();
            }
        });
    }


    @Override
    public void passwordLogin(final String phone, final String password) {
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            toast(R.string.t_phone_format_error);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast(R.string.t_password_is_empty);
            return;
        }
        // Password login uses login type "y" with an empty verification code; verificationLogin
        // below uses "phone" with an empty password.
        login("y", phone, password, "");
    }

    @Override
    public void verificationLogin(String phone, String verificationCode) {
        // The code is checked before the phone, and the phone is only checked for emptiness here,
        // not for format.
        if (TextUtils.isEmpty(verificationCode)) {
            toast(R.string.t_ver_code_is_empty);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
            return;
        }
        login("phone", phone, "", verificationCode);
    }

    @Override
    public void loginByThird(String type, String access_token, String thirdId){
        addRx2Destroy(new RxSubscriber<User>(Api.loginByThird(type, thirdId)) {
            @Override
            protected void _onNext(User user) {
                handleLoginUserInfo(user);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // A failure whose message contains "绑定" means the third-party account is not yet
                // bound; for WeChat the profile is fetched first so the bind screen can show the
                // nickname.
                if (!TextUtils.isEmpty(message) && message.contains("绑定") && "wechat".equals(type)){
                    getWeChat(type, access_token, thirdId);
                }
            }
        });
    }

    /**
     * Variant used when the caller already has a nickname: QQ and Weibo go straight to the bind
     * screen with it, but only when the nickname is non-empty, while WeChat still fetches its
     * profile.
     */
    public void loginByThird(String type, String access_token, String thirdId, String nickname){
        addRx2Destroy(new RxSubscriber<User>(Api.loginByThird(type, thirdId)) {
            @Override
            protected void _onNext(User user) {
                handleLoginUserInfo(user);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                if (!TextUtils.isEmpty(message) && message.contains("绑定") && "wechat".equals(type)){
                    getWeChat(type, access_token, thirdId);
                } else if (!TextUtils.isEmpty(message) && message.contains("绑定") && "qq".equals(type)){
                    if (!TextUtils.isEmpty(nickname)){
                        BindThirdActivity.launch(mContext, type, thirdId, nickname);
                    }
                } else if (!TextUtils.isEmpty(message) && message.contains("绑定") && "weibo".equals(type)){
                    if (!TextUtils.isEmpty(nickname)){
                        BindThirdActivity.launch(mContext, type, thirdId, nickname);
                    }
                }
            }
        });
    }

    /**
     * 登录成功后处理用户信息
     * @param user 登录用户信息
     */
    private void handleLoginUserInfo(User user){
        // Unlike login(), this path saves an empty password and takes the phone from the returned
        // user, and it does not copy getDoubles() into the default role.
        User.save(user);
        LoginPresenterUtil.saveUserInfo(user, "", user.getPhone(), user.getname(), user.getSign());
        Config.getInstance().setToken(user.getToken());
        Config.getInstance().setPhone(user.getPhone());
        // Role "p" takes the school code of the first child and sets both the current and default
        // code; role "t" only sets the default from the user's own school code. A "p" user with no
        // children leaves both unchanged.
        if ("p".equals(user.getDefaultDouble())) {
            if (user.getChilds() != null && user.getChilds().size() > 0) {
                Config.getInstance().getUser().setSchoolCode(user.getChilds().get(0).getSchool_code());
                Config.getInstance().getUser().setDef_school_code(user.getChilds().get(0).getSchool_code());
            }
        } else if ("t".equals(user.getDefaultDouble())) {
            Config.getInstance().getUser().setDef_school_code(user.getSchoolCode());
        }
        closeTimer();
        // Only one target is taken: label selection wins over a weak password, and IM login runs
        // only when neither applies.
        if (user.isFirstLogin()) {
            JumpUtils.jumpLabelSelect(mContext, user);
        } else if (user.isWeakPwd()) {
            gotoUpdatePass();
        } else {
            LoginPresenterUtil.saveUserInfo(user, "", user.getPhone(), user.getname(), user.getSign());
            loginNim(user.getUuid(), user.getImToken());
        }
    }

    @Override
    public void getWeChat(final String type, final String accessToken, final String openId) {
        addRx2Destroy(new RxSubscriber<WeChatUser>(Api.getWeChat(accessToken, openId)) {
            @Override
            protected void _onNext(WeChatUser weChatUser) {
                BindThirdActivity.launch(mContext, type, weChatUser.getOpenid(), weChatUser.getNickname());
            }
        });
    }

    /**
     * Exchanges a WeChat authorization code for an access token and open id, then continues with
     * the three-argument third-party login.
     */
    @Override
    public void accessToken(String appid, String secret, String code){
        addRx2Destroy(new RxSubscriber<AccessToken>(Api.accessToken(appid,secret,code)) {
            @Override
            protected void _onNext(AccessToken accessToken) {
                loginByThird("wechat", accessToken.getAccess_token(), accessToken.getOpenid());
            }
        });
    }


    /**
     * Shared by password and SMS-code login; the device IMEI from AppUtils is sent with the
     * request.
     */
    private void login(String loginType, final String phone, final String password, String verificationCode) {
        mView.showDialog("正在登录...");
        final String imei = AppUtils.getIMEI(mContext, phone);
        addRx2Destroy(new RxSubscriber<User>(Api.login(loginType, phone, password, verificationCode, imei)) {
            @Override
            protected void _onNext(User user) {
                String doubles = user.getDoubles();
                // A role of "d" leaves the stored default role as it is; any other value becomes
                // the default, so the school-code step below sees it.
                if (!"d".equals(doubles)){
                    user.setDefaultDouble(doubles);
                }
                User.save(user);
                LoginPresenterUtil.saveUserInfo(user, password, phone, user.getname(), user.getSign());
                Config.getInstance().setToken(user.getToken());
                Config.getInstance().setPhone(phone);
                if ("p".equals(user.getDefaultDouble())) {
                    if (user.getChilds() != null && user.getChilds().size() > 0) {
                        Config.getInstance().getUser().setSchoolCode(user.getChilds().get(0).getSchool_code());
                        Config.getInstance().getUser().setDef_school_code(user.getChilds().get(0).getSchool_code());
                    }
                } else if ("t".equals(user.getDefaultDouble())) {
                    Config.getInstance().getUser().setDef_school_code(user.getSchoolCode());
                }
                closeTimer();
                if (user.isFirstLogin()) {
                    JumpUtils.jumpLabelSelect(mContext, user);
                } else if (user.isWeakPwd()) {
                    gotoUpdatePass();
                } else {
                    LoginPresenterUtil.saveUserInfo(user, password, phone, user.getname(), user.getSign());
                    loginNim(user.getUuid(), user.getImToken());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.dismissDialog();
                // A message equal to the CODE_20039 code is handled here instead of shown: the
                // user is sent to reset the password with the phone prefilled, and the default
                // error handling is skipped.
                if (HttpCode.CODE_20039.getCode().equals(message)) {//20039需要重新设置密码
                    gotoResetPass(phone);
                } else {
                    super._onError(message);
                }
            }
        });
    }


    /**
     * 登录网易云信
     */
    private void loginNim(final String account, final String token) {
        // Every callback dismisses the progress dialog; failure and exception both clear the login
        // flag and show the same toast.
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                mView.dismissDialog();
                KLog.d(TAG, "登录IM成功");
                LoginPresenterUtil.initImLoginSuccess(account, token);
                // All other activities except LoginActivity are closed before navigating, so the
                // new screen becomes the only one besides the login screen, which
                // gotoActivityAndFinish then closes.
                AppManager.getInstance().finishAllActivityExceptAppoint(LoginActivity.class);
                gotoMainAct();
            }

            @Override
            public void onFailed(int code) {
                mView.dismissDialog();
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
     * The launching intent's data URI decides the target: with one, ShareFileActivity gets it as
     * its data; without one, MainActivity opens.
     */
    private void gotoMainAct() {
        mView.dismissDialog();
        Uri uri = fileAction();
        Intent intent = new Intent();
        if (uri == null) {
            intent.setClass(mContext, MainActivity.class);
        } else {
            intent.setClass(mContext, ShareFileActivity.class);
            intent.setData(uri);
        }

        mView.gotoActivityAndFinish(intent);
    }

    private Uri fileAction() {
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

    private void gotoResetPass(String phone) {
        mView.dismissDialog();
        toast("初始密码，请重新设置密码");
        Intent intent = new Intent(mContext, ResetPassWordActivity.class);
        // The phone and a true flag go in the "String1" and "boolean1" extras that the reset
        // screen reads.
        intent.putExtra("String1", phone);
        intent.putExtra("boolean1", true);
        mView.gotoActivityAndFinish(intent);
    }

    /**
     * interval emits 0, 1, 2, … once per second starting one second after subscription, and
     * results are delivered on the main thread for the button updates.
     */
    private void startTimer() {
        mTimer = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The label counts 60 - aLong: the first tick shows "60s", and at aLong = 60
                    // it shows "0s" and the timer closes itself, about 61 seconds after the
                    // request.
                    mView.setBtnCodeText((60 - aLong) + "s");
                    if ((60 - aLong) <= 0) {
                        closeTimer();
                    }
                }, throwable -> {
                });
        addRx2Destroy(mTimer);
    }

    /**
     * Safe to call when no timer was started or it already finished, because of the null and
     * disposed checks.
     */
    private void closeTimer() {
        mView.setBtnCodeEnable(true);
        mView.setBtnCodeText("获取验证码");
        if (mTimer != null && !mTimer.isDisposed())
            mTimer.dispose();
    }


    /**
     * Fetches the Weibo profile so the four-argument login can pass the user's name to the bind
     * screen if the account is not yet bound.
     */
    public void getWeiBo(String access_token, final String uid){
        addRx2Destroy(new RxSubscriber<WeiBoUser>(Api.getWeiBo(access_token, uid)) {
            @Override
            protected void _onNext(WeiBoUser weiBoUser) {
                weiBoUser.toString();
                loginByThird("weibo", access_token, uid, weiBoUser.getName());
            }
        });
    }


}
