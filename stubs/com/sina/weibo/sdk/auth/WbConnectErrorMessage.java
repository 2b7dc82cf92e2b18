// Stand-in for the Weibo SDK 4.x WbConnectErrorMessage (com.sina.weibo.sdk.auth): why a Weibo
// sign-in failed.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
    private final String mErrorMessage;

    public WbConnectErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
