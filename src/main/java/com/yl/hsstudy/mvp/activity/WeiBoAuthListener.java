/*
 * This listener receives the Weibo authorization result for LoginActivity. On success, handling
 * moves to the UI thread through WeiBoTokenRunnable; cancel and failure change nothing.
 */
package com.yl.hsstudy.mvp.activity;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

/**
 * 微博登录回调
 */

class WeiBoAuthListener implements WbAuthListener {

    /**
     * The field is package-private so that WeiBoTokenRunnable can reach the activity through this
     * listener.
     */
    final LoginActivity activity;

    WeiBoAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Oauth2AccessToken oauth2AccessToken) {
        // The token is handled on the UI thread because the runnable writes activity fields and
        // calls the presenter.
        activity.runOnUiThread(new WeiBoTokenRunnable(this, oauth2AccessToken));
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
        wbConnectErrorMessage.getErrorMessage();
    }
}
