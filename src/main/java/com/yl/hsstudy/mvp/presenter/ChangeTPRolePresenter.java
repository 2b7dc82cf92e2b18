/*
 * Completes a TP role switch. The code is sent to the server, and the returned user is saved with
 * the phone and password carried in from the Intent. That user's account and token then log in to
 * the NetEase IM SDK through NimUIKit. Only after IM login succeeds are other activities closed
 * and MainActivity opened; IM failure marks the app as not logged in and shows a toast. The
 * progress dialog shown at the start is dismissed on each IM outcome and on a server error.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.socks.library.KLog;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.activity.ChangeTPRoleActivity;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.mvp.contract.ChangeTPRoleContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppManager;

/**
 * @描述 TP切换角色Activity的Presenter
 **/
public class ChangeTPRolePresenter extends ChangeTPRoleContract.Presenter {
    private static final String TAG = "ChangeTPRolePresenter";
    private String phone;   //用户手机号
    private String pwd; //用户密码
    private String token;

    public ChangeTPRolePresenter(ChangeTPRoleContract.View view, Intent intent) {
        super(view);
        // Extras are read by the keys String1 to String3 as phone, password and token; any missing
        // extra yields null.
        phone = intent.getStringExtra("String1");
        pwd = intent.getStringExtra("String2");
        token = intent.getStringExtra("String3");
    }

    @Override
    public void tpRoleChangeLogin(String code) {
        mView.showDialog("正在登录...");
        addRx2Destroy(new RxSubscriber<User>(Api.tpRoleChangeLogin(code)) {
            @Override
            protected void _onNext(User user) {
                if(user != null) {
                    // The stored phone and password are the ones passed in, while name and sign
                    // come from the server user.
                    LoginPresenterUtil.saveUserInfo(user, pwd, phone, user.getname(), user.getSign());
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

    //使用云信登录
    private void loginNim(String account, final String token) {
        // token here is the parameter taken from the server user, shadowing the field read from
        // the Intent.
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                mView.dismissDialog();
                KLog.d(TAG, "登录IM成功");
                LoginPresenterUtil.initImLoginSuccess(account, token);
                // Activities other than ChangeTPRoleActivity are closed first; gotoMainAct then
                // opens MainActivity through gotoActivityAndFinish.
                AppManager.getInstance().finishAllActivityExceptAppoint(ChangeTPRoleActivity.class);
                gotoMainAct();
            }

            @Override
            public void onFailed(int code) {
                mView.dismissDialog();
                // Marks the app as not logged in, since IM login failed after the server login had
                // already succeeded.
                Config.getInstance().setLogin(false);
                KLog.d(TAG, "登录IM失败:code =  " + code);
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

    //登录成功，进入主页
    private void gotoMainAct() {
        mView.dismissDialog();
        mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
    }
}
