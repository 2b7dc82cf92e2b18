package com.netease.nim.yl.login;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.yl.NetIMCache;

/**
 * Ends the IM session: logs out of the IM service and forgets the cached account and token.
 */
public class LogoutHelper {
    public static void logout() {
        DialogMaker.dismissProgressDialog();
        NimUIKit.logout();
        NetIMCache.clear();
    }
}
