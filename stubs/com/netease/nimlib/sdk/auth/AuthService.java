// Stand-in for the NetEase IM SDK (nimlib) auth.AuthService: login and logout against the IM
// stand-in (see NimServer for the login rule).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;

public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return NimServer.get().login(info);
    }

    public void logout() {
        NimServer.get().logout();
    }
}
