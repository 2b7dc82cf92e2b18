// Stand-in for the NetEase IM SDK (nimlib) msg.model.MemberPushOption: a forced push to listed
// group members, carried by the message.
package com.netease.nimlib.sdk.msg.model;

import java.util.List;

public class MemberPushOption {
    private boolean forcePush;
    private String forcePushContent;
    private List<String> forcePushList;

    public void setForcePush(boolean forcePush) {
        this.forcePush = forcePush;
    }

    public void setForcePushContent(String forcePushContent) {
        this.forcePushContent = forcePushContent;
    }

    public void setForcePushList(List<String> forcePushList) {
        this.forcePushList = forcePushList;
    }

    public boolean isForcePush() {
        return forcePush;
    }

    public String getForcePushContent() {
        return forcePushContent;
    }

    public List<String> getForcePushList() {
        return forcePushList;
    }
}
