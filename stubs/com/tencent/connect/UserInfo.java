// Stand-in for the QQ Connect SDK's UserInfo (com.tencent.connect): fetches the QQ profile of a
// session. QQ's servers can't be had here, so the request always answers onError.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ service not available", null));
        }
    }
}
