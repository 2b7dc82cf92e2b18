// Stand-in for the NetEase IM SDK (nimlib) uinfo.UserService: profiles known to the IM stand-in,
// and edits of the logged-in user's own profile.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserService {
    /** The cached profiles of these accounts; accounts not yet known are left out. */
    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = NimServer.get().getUserInfo(account);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    public NimUserInfo getUserInfo(String account) {
        return NimServer.get().getUserInfo(account);
    }

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        return NimServer.get().updateMyInfo(fields);
    }
}
