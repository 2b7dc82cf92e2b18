/*
 * The login screen offers phone-plus-code login and WeChat, QQ and Weibo sign-in, and each path
 * ends in a call on LoginPresenter. WeChat runs asynchronously: onWeChatClicked only sends an auth
 * request. The outcome comes back as an RxBus EventShare that shows a toast and as an EventBus
 * BaseResp whose code goes to the presenter. QQ chains a Tencent login, then a profile fetch, then
 * loginByThird. Weibo starts with SsoHandler and finishes through onActivityResult and
 * WeiBoAuthListener. initView registers the listeners that onDestroy releases, and initData clears
 * earlier app state when the screen opens.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.QQUserInfo;
import com.yl.hsstudy.event.EventShare;
import com.yl.hsstudy.mvp.contract.LoginContract;
import com.yl.hsstudy.mvp.presenter.LoginPresenter;
import com.yl.hsstudy.rx.RetrofitUtils;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.utils.AppManager;
import com.yl.hsstudy.widget.InputView;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 登录activity
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * LoginActivity_ViewBinding assigns these package-private view fields from layout ids, so they
     * are null until binding and again after unbind.
     */
    TextView btnLogin;
    ConstraintLayout clCodeLogin;
    InputView mEtPhone;
    InputView mEtCode;
    TextView mBtnGetCode;
    ImageView ivTitle;
    // 微信广播
    BroadcastReceiver mWeiXinReceiver;
    // 微信api
    private IWXAPI api;
    // 微信appid
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    // 微博
    private SsoHandler mSsoHandler;
    /**
     * This field is package-private so that WeiBoTokenRunnable can store the Weibo token here on
     * the UI thread.
     */
    Oauth2AccessToken mAccessToken;
    private boolean isPasswordLogin = true;

    /**
     * This holds the RxBus subscription made in regToWx; onDestroy disposes of it.
     */
    Disposable mLoginListener;

    @Override
    protected void onResume() {
        super.onResume();
        // The phone field is refilled from Config on every resume, not only on the first start.
        mEtPhone.setText(Config.getInstance().getPhone());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void initMVP() {
        mPresenter = new LoginPresenter(this);
    }

    @Override
    protected void initView() {
        // This registration is needed for onMessageEvent to receive BaseResp events, and onDestroy
        // pairs it with unregister.
        EventBus.getDefault().register(this);
        regToWx();
        findViewById(R.id.tv_forget_password).setOnClickListener(v -> gotoActivity(ForgetPasswordActivity.class));
        findViewById(R.id.tv_register).setOnClickListener(v -> gotoActivity(RegisterActivity.class));
    }

    @Override
    protected void initData() {
        // Every other activity is finished first, so this becomes the only open screen; then
        // Config.exit runs and the HTTP cookies are dropped.
        AppManager.getInstance().finishAllActivityExceptAppoint(LoginActivity.class);
        Config.getInstance().exit();
        RetrofitUtils.getInstance().cookieClear();
    }

    public void onBtnGetCodeClicked() {
        // The raw field text is passed on; setBtnCodeEnable and setBtnCodeText are the View hooks
        // through which this button can be updated.
        mPresenter.getCode(mEtPhone.getText());
    }

    public void onBtnLoginClicked() {
        mPresenter.verificationLogin(mEtPhone.getText(), mEtCode.getText());
    }

    public void onTvDisclaimerClicked() {
        gotoActivity(DisclaimerActivity.class);
    }

    @Override
    public void setBtnCodeEnable(boolean enable) {
        mBtnGetCode.setEnabled(enable);
    }

    @Override
    public void setBtnCodeText(String text) {
        mBtnGetCode.setText(text);
    }

    /**
     * 微信登录
     */
    public void onWeChatClicked() {
        // The scope asks for user-info permission, and the result never returns here directly; it
        // arrives later through RxBus and onMessageEvent.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    /**
     * qq登录
     */
    IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            toast("QQ登录成功！");
        }

        @Override
        public void onError(UiError uiError) {
            toast("QQ登录失败！");
        }

        @Override
        public void onCancel() {
            toast("QQ登录取消！");
        }
    };

    public void onQQClicked() {
        // Each click creates a new Tencent instance, and the nested callbacks below capture it.
        final Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
        tencent.login(this, "all", new IUiListener() {
            @Override
            public void onComplete(final Object response) {
                // A null response or an empty JSON object counts as a failure: a toast is shown
                // and no profile request is made.
                if (response == null) {
                    Toast.makeText(LoginActivity.this, "登录失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject jsonResponse = (JSONObject) response;
                if (jsonResponse.length() == 0) {
                    Toast.makeText(LoginActivity.this, "登录失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This second request fetches the profile with the QQ token held by the same
                // Tencent instance.
                final UserInfo qqInfo = new UserInfo(LoginActivity.this, tencent.getQQToken());
                qqInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        // The profile JSON is parsed with Gson, and only its nickname reaches the
                        // presenter.
                        QQUserInfo userInfo = new Gson().fromJson(o.toString(), QQUserInfo.class);
                        userInfo.getFigureurlQq2();
                        // The token fields are read from the outer login response captured above,
                        // not from the profile reply.
                        JSONObject jsonObject = (JSONObject) response;

                        try {
                            String accessToken = jsonObject.getString("access_token");
                            String expires = jsonObject.getString("expires_in");
                            String openId = jsonObject.getString("openid");
                            // If any of the three values is empty, the method returns silently and
                            // loginByThird is never called.
                            if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(expires) || TextUtils.isEmpty(openId)) {
                                return;
                            }
                            // The token and openid are set on the Tencent instance before the
                            // presenter call.
                            tencent.setAccessToken(accessToken, expires);
                            tencent.setOpenId(openId);
                            mPresenter.loginByThird("qq", accessToken, openId, userInfo.getNickname());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {
                        Toast.makeText(LoginActivity.this, "登录失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(LoginActivity.this, "登录取消！", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(UiError uiError) {
                toast("QQ登录失败！");
            }

            @Override
            public void onCancel() {
                toast("QQ登录取消！");
            }
        });
    }

    /**
     * 微博登录
     */
    public void onWeiBoClicked() {
        // The handler is kept in a field because onActivityResult must forward results to this
        // same instance.
        mSsoHandler = new SsoHandler(this);
        mSsoHandler.authorize(new WeiBoAuthListener(this));
    }

    private void regToWx() {
        // 结果：1 成功，2 失败，3 取消
        mLoginListener = RxBus.getInstance().register(EventShare.class).subscribe(eventShare -> {
            switch (eventShare.getResult()) {
                case 1:
                    toast("微信登录成功");
                    break;
                case 2:
                    toast("微信登录失败");
                    break;
                case 3:
                    toast("微信登录取消");
                    break;
            }
        });
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);

        // 监听微信启动广播，重新注册到微信
        mWeiXinReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        };
        // The receiver and the RxBus subscription are created once per call, and onDestroy
        // releases only one of each, so regToWx runs once per activity.
        registerReceiver(mWeiXinReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * 微信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp baseResp) {
        // The auth code from the WeChat response goes to the presenter together with the app id
        // and secret.
        mPresenter.accessToken(APP_ID, "YOUR_WECHAT_APP_SECRET", ((SendAuth.Resp) baseResp).code);
    }

    @Override
    protected void onDestroy() {
        // Both receivers are unregistered before super.onDestroy; the RxBus subscription is
        // disposed of afterwards, guarded against null or already-disposed.
        unregisterReceiver(mWeiXinReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mLoginListener != null && !mLoginListener.isDisposed()) {
            mLoginListener.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to Tencent first; the pair 10100/11101 is then also passed to
        // handleResultData with the same listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, iUiListener);
            }
        }
        // The Weibo callback runs only if a Weibo login was started in this activity instance.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
