// Stand-in for the Weibo SDK 4.x Oauth2AccessToken (com.sina.weibo.sdk.auth): the token of a
// Weibo sign-in. Weibo can't be had here, so no valid token is ever produced by the stand-ins.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String mToken = "";
    private String mUid = "";
    private long mExpiresTime;

    public String getToken() {
        return mToken;
    }

    public String getUid() {
        return mUid;
    }

    public long getExpiresTime() {
        return mExpiresTime;
    }

    public boolean isSessionValid() {
        return mToken.length() > 0 && mExpiresTime > System.currentTimeMillis();
    }
}
