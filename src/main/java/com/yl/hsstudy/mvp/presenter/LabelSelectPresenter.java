/*
 * Loads selectable tags, binds the chosen ones, then finishes login to the IM service. The user
 * comes serialized from the intent's "bean" extra, and after a successful bind that user's uuid
 * and IM token drive loginNim. If the IM login succeeds, every activity except the login screen is
 * closed and the main screen opens. If it fails or throws, the login flag is reset and a toast is
 * shown.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.socks.library.KLog;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.Label;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.activity.LoginActivity;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.mvp.contract.LabelSelectContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppManager;

import java.util.List;

public class LabelSelectPresenter extends LabelSelectContract.Presenter {
    public static String TAG = "LabelSelectPresenter";

    public LabelSelectPresenter(LabelSelectContract.View view, Intent intent) {
        super(view);
        if (intent != null) {
            // Without an intent mUser stays null, and then binding succeeds without an IM login.
            mUser = (User) intent.getSerializableExtra("bean");
        }
    }

    @Override
    public void getTagList() {
        addRx2Destroy(new RxSubscriber<List<Label>>(Api.getTagList()) {
            @Override
            protected void _onNext(List<Label> list) {
                // Cleared before refilling, so repeated calls do not duplicate tags.
                mLabelList.clear();
                mLabelList.addAll(list);
                mView.updataTagList(list);
            }
        });
    }

    @Override
    public void bindTag(List<Label> tags) {
        addRx2Destroy(new RxSubscriber<Object>(Api.bindTag(tags)) {
            @Override
            protected void _onNext(Object object) {
                mView.bindTagResult(true);
                if (mUser != null) {
                    loginNim(mUser.getUuid(), mUser.getImToken());
                }
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                mView.bindTagResult(false);
            }
        });
    }

    @Override
    public void loginNim(final String account, final String imToken) {
        NimUIKit.login(new LoginInfo(account, imToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                mView.dismissDialog();
                KLog.d(TAG, "登录IM成功");
                LoginPresenterUtil.initImLoginSuccess(account, imToken);
                // Finishes every activity except LoginActivity; gotoMainAct then opens the main
                // screen and finishes the current one.
                AppManager.getInstance().finishAllActivityExceptAppoint(LoginActivity.class);
                gotoMainAct();
            }

            @Override
            public void onFailed(int code) {
                mView.dismissDialog();
                // Both failure paths reset the login flag, close the dialog and show the same
                // toast.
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

    private void gotoMainAct() {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        mView.gotoActivityAndFinish(intent);
    }
}
