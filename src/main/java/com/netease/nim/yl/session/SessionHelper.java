package com.netease.nim.yl.session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * Opens IM chat screens.
 */
public class SessionHelper {
    /** Opens the one-to-one chat with the IM account. */
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }
}
