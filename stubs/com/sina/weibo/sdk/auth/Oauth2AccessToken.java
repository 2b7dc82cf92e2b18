// Stand-in for the Weibo SDK 4.x Oauth2AccessToken (com.sina.weibo.sdk.auth): the token of a
// Weibo sign-in, filled by the Weibo stand-in's SsoHandler.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String mToken = "";
    private String mUid = "";
    private long mExpiresTime;

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    public long getExpiresTime() {
        return mExpiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        mExpiresTime = expiresTime;
    }

    public boolean isSessionValid() {
        return mToken.length() > 0 && mExpiresTime > System.currentTimeMillis();
    }
}
