package com.netease.nim.yl;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The IM account and token of the logged-in user (set by LoginPresenterUtil after the IM login),
 * and the default status-bar notification settings.
 */
public class NetIMCache {
    private static String account;
    private static String token;
    private static StatusBarNotificationConfig notificationConfig;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NetIMCache.account = account;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        NetIMCache.token = token;
    }

    /** The app's default notification settings, used until the user has saved their own. */
    public static StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            notificationConfig = new StatusBarNotificationConfig();
        }
        return notificationConfig;
    }

    public static void clear() {
        account = null;
        token = null;
    }
}
