// Stand-in for the NetEase IM SDK (nimlib) team.constant.TeamTypeEnum: discussion groups (Normal)
// and class groups (Advanced).
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
