// Stand-in for the QQ Connect SDK's UserInfo (com.tencent.connect): fetches the QQ profile of a
// session. QQ's servers can't be had here: a session that the QQ stand-in signed in (see
// com.tencent.tauth.Tencent) gets the nickname that the system property qq.nickname names; any
// other session answers onError.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (mToken == null || !mToken.isSessionValid() || !mToken.getOpenId().equals(Tencent.signedInOpenId())) {
            listener.onError(new UiError(100030, "QQ session not valid", null));
            return;
        }
        try {
            listener.onComplete(new JSONObject().put("ret", 0)
                    .put("nickname", System.getProperty("qq.nickname", "")).put("figureurl_qq_2", ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
