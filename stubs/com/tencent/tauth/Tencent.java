// Stand-in for the QQ Connect SDK's Tencent entry point (com.tencent.tauth). The QQ client and
// QQ's servers can't be had here. The system property qq.openid (with qq.nickname, read by
// UserInfo) stands for a QQ client that is installed and signed in to that account: login then
// answers the listener at once with that openid and a new access token, set on this session as
// QQ's SDK does; a share answers success once the bundle that the app built holds a title, a
// summary and a target URL, else an error. Without the property QQ reports itself as not
// installed, and login and share answer onError "QQ not installed". No activity result ever
// comes from QQ.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    public static final int ERROR_NOT_INSTALLED = -1;
    public static final int ERROR_PARAM = -6;
    private static final String EXPIRES_IN = "7776000";
    private final QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The openid of the account the QQ client is signed in to, or null when there is no client. */
    public static String signedInOpenId() {
        String openId = System.getProperty("qq.openid");
        return TextUtils.isEmpty(openId) ? null : openId;
    }

    public boolean isQQInstalled(Context context) {
        return signedInOpenId() != null;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String openId = signedInOpenId();
        if (openId == null) {
            notInstalled(listener);
            return ERROR_NOT_INSTALLED;
        }
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        setAccessToken(accessToken, EXPIRES_IN);
        setOpenId(openId);
        try {
            JSONObject response = new JSONObject().put("ret", 0).put("openid", openId)
                    .put("access_token", accessToken).put("expires_in", EXPIRES_IN);
            if (listener != null) {
                listener.onComplete(response);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    /** Login and share answer their listener at once, so no result comes back here: nothing is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    private static void share(Bundle params, IUiListener listener) {
        if (signedInOpenId() == null) {
            notInstalled(listener);
            return;
        }
        if (listener == null) {
            return;
        }
        for (String key : new String[]{"title", "summary", "targetUrl"}) {
            if (params == null || TextUtils.isEmpty(params.getString(key))) {
                listener.onError(new UiError(ERROR_PARAM, "missing " + key, null));
                return;
            }
        }
        try {
            listener.onComplete(new JSONObject().put("ret", 0));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ not installed", null));
        }
    }
}
