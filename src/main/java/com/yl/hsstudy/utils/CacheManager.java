/*
 * Sums and empties the app's internal and external cache directories through FileUtils:
 * getCacheSize formats the byte total for display, and clearCache deletes what the directories
 * hold.
 */
package com.yl.hsstudy.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches (internal and external cache dirs).
 */
public class CacheManager {

    /**
     * e.g. "0K", "12.5K", "3.2M".
     */
    public static String getCacheSize(Context context) {
        // getExternalCacheDir may return null when external storage is unavailable; getFolderSize
        // counts that as 0.
        long size = FileUtils.getFolderSize(context.getCacheDir()) + FileUtils.getFolderSize(context.getExternalCacheDir());
        double kb = size / 1024.0;
        // Under 1024 bytes gives "0K"; 12800 bytes gives "12.5K"; 3355443 bytes (3276.8 KB) gives
        // "3.2M".
        if (kb < 1) return "0K";
        if (kb < 1024) return String.format(Locale.CHINA, "%.1fK", kb);
        return String.format(Locale.CHINA, "%.1fM", kb / 1024);
    }

    public static boolean clearCache(Context context) {
        // The internal result is held first so that the external directory is still cleared when
        // the internal one fails.
        boolean ok = clearDir(context.getCacheDir());
        return clearDir(context.getExternalCacheDir()) && ok;
    }

    /**
     * Deletes only the children; the cache directory itself stays.
     */
    private static boolean clearDir(File dir) {
        if (dir == null || !dir.exists()) return true;
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= FileUtils.deleteDir(child);
            }
        }
        return ok;
    }
}
