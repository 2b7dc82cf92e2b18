// Stand-in for the Weibo SDK 4.x SsoHandler (com.sina.weibo.sdk.auth.sso): single sign-on through
// the Weibo client. The Weibo client can't be had here. The system property weibo.uid (with
// weibo.nickname, which the Weibo API stand-in answers) stands for a Weibo client that is
// installed and signed in to that account: authorize answers the listener at once with that uid
// and a new token. Without it authorize answers onFailure. No activity result belongs to it.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.WeiboOpenApi;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

import java.util.UUID;

public class SsoHandler {
    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        String uid = System.getProperty("weibo.uid");
        if (TextUtils.isEmpty(uid)) {
            listener.onFailure(new WbConnectErrorMessage("Weibo not installed"));
            return;
        }
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.setUid(uid);
        token.setToken(UUID.randomUUID().toString().replace("-", ""));
        token.setExpiresTime(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        WeiboOpenApi.issued(token);
        listener.onSuccess(token);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
