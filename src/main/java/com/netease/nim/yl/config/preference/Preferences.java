/*
 * Stores the last IM login's account and token, each under its own key, in the private
 * SharedPreferences file "im_login". Writes use apply(), so they return at once and reach disk in
 * the background.
 */
package com.netease.nim.yl.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.yl.hsstudy.App;

/**
 * The IM account and token of the last IM login, kept across restarts.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        sp().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static void saveUserToken(String token) {
        sp().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    /**
     * The file is looked up through App.getInstance() on every call, so App.onCreate must have run
     * first.
     */
    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences("im_login", Context.MODE_PRIVATE);
    }
}
