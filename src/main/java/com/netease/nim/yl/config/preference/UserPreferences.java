/*
 * Reads and writes the notification settings in the private SharedPreferences file
 * "im_user_settings", and every write uses apply(). The status config is stored flattened, as a
 * marker flag plus its ring and vibrate booleans. getStatusConfig rebuilds a fresh
 * StatusBarNotificationConfig from those values, so only those two fields survive a save and
 * reload.
 */
package com.netease.nim.yl.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.yl.hsstudy.App;

/**
 * The user's message-notification settings: the "消息提醒" switch (on by default), the "响铃模式"
 * switch, and the saved status-bar notification config (null until first saved).
 */
public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_RING_TOGGLE = "ring_toggle";
    private static final String KEY_STATUS_CONFIG = "status_config";
    private static final String KEY_STATUS_RING = "status_ring";
    private static final String KEY_STATUS_VIBRATE = "status_vibrate";

    public static boolean getNotificationToggle() {
        return sp().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static void setNotificationToggle(boolean on) {
        sp().edit().putBoolean(KEY_NOTIFICATION_TOGGLE, on).apply();
    }

    public static void setRingToggle(boolean on) {
        sp().edit().putBoolean(KEY_RING_TOGGLE, on).apply();
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        SharedPreferences sp = sp();
        // The marker is set only by setStatusConfig, so before the first save the result is null.
        if (!sp.getBoolean(KEY_STATUS_CONFIG, false)) {
            return null;
        }
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // Fields that are not stored keep the defaults of a new config. Ring and vibrate also fall
        // back to those defaults if their keys are missing.
        config.ring = sp.getBoolean(KEY_STATUS_RING, config.ring);
        config.vibrate = sp.getBoolean(KEY_STATUS_VIBRATE, config.vibrate);
        return config;
    }

    /**
     * All three values go into one edit, so the marker is never written without ring and vibrate.
     * config must not be null, since its fields are read directly.
     */
    public static void setStatusConfig(StatusBarNotificationConfig config) {
        sp().edit().putBoolean(KEY_STATUS_CONFIG, true)
                .putBoolean(KEY_STATUS_RING, config.ring)
                .putBoolean(KEY_STATUS_VIBRATE, config.vibrate)
                .apply();
    }

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences("im_user_settings", Context.MODE_PRIVATE);
    }
}
