/*
 * Gives a stable id for the device: the system's ANDROID_ID, or else a random UUID saved once
 * through SPUtils and reused on later calls.
 */
package com.yl.hsstudy.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceIdUtil {
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * ANDROID_ID, or else a random id made once and kept in the preferences.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) return id;
        // The "" default makes SPUtils read the key as a String.
        id = (String) SPUtils.get(context, KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            // Removing the dashes leaves 32 hex characters of the 36-character UUID.
            id = UUID.randomUUID().toString().replace("-", "");
            SPUtils.put(context, KEY_DEVICE_ID, id);
        }
        return id;
    }
}
