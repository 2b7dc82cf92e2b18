// Stand-in for the NetEase IM SDK (nimlib) msg.model.CustomNotification: a notification with a
// free-form content string (the app reads JSON from it), sent to an account.
package com.netease.nimlib.sdk.msg.model;

public class CustomNotification {
    private String sessionId;
    private String content;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
