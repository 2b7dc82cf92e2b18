/*
 * On the UI thread, this runnable stores the Weibo token on LoginActivity; a valid session is
 * persisted and its token and uid are passed to the presenter.
 */
package com.yl.hsstudy.mvp.activity;

import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 保存微博授权令牌并请求微博信息
 */
class WeiBoTokenRunnable implements Runnable {
    final Oauth2AccessToken oauth2AccessToken;
    final WeiBoAuthListener listener;
    public WeiBoTokenRunnable(WeiBoAuthListener listener, Oauth2AccessToken oauth2AccessToken) {
        this.listener = listener;
        this.oauth2AccessToken = oauth2AccessToken;
    }

    @Override
    public void run() {
        listener.activity.mAccessToken = oauth2AccessToken;
        // An invalid session is still stored in mAccessToken, but it is neither saved nor sent to
        // the presenter.
        if (listener.activity.mAccessToken.isSessionValid()) {
            AccessTokenKeeper.writeAccessToken(listener.activity, listener.activity.mAccessToken);
            listener.activity.mPresenter.getWeiBo(oauth2AccessToken.getToken(), oauth2AccessToken.getUid());
        }
    }
}
