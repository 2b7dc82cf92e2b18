// Stand-in for the NetEase IM SDK (nimlib) uinfo.constant.UserInfoFieldEnum: the profile fields an
// update may change.
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name, AVATAR, SIGNATURE
}
