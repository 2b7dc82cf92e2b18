// Stand-in for the NetEase IM SDK (nimlib) msg.constant.SessionTypeEnum: one-to-one or group chat.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team
}
