// Stand-in for the NetEase IM SDK (nimlib) msg.model.IMMessage: a text or file message of a
// session, as MessageBuilder makes it and the IM stand-in stores it.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public class IMMessage {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String content;
    private final String attachPath;
    private String fromAccount;
    private long time;
    private String pushContent;
    private Map<String, Object> pushPayload;
    private MemberPushOption memberPushOption;

    /** attachPath is the local file of a file message, null for text. */
    public IMMessage(String sessionId, SessionTypeEnum sessionType, String content, String attachPath) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.content = content;
        this.attachPath = attachPath;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /** The text, or a file message's display name. */
    public String getContent() {
        return content;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public long getTime() {
        return time;
    }

    /** Set by the IM stand-in when the message is sent. */
    public void setSent(String fromAccount, long time) {
        this.fromAccount = fromAccount;
        this.time = time;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    public void setMemberPushOption(MemberPushOption memberPushOption) {
        this.memberPushOption = memberPushOption;
    }

    public MemberPushOption getMemberPushOption() {
        return memberPushOption;
    }
}
