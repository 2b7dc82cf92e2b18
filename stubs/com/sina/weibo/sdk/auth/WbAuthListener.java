// Stand-in for the Weibo SDK 4.x WbAuthListener (com.sina.weibo.sdk.auth): result of a Weibo
// sign-in.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
