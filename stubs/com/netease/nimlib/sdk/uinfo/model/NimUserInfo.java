// Stand-in for the NetEase IM SDK (nimlib) uinfo.model.NimUserInfo: an IM user's profile (account,
// nickname, avatar URL, signature). Immutable; an edit makes a new one.
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo {
    private final String account;
    private final String name;
    private final String avatar;
    private final String signature;

    public NimUserInfo(String account, String name, String avatar, String signature) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.signature = signature;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }
}
