package com.yl.hsstudy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yl.hsstudy.Constant;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * The device id sent with sign-in requests (the phone is not part of it; callers pass it for
     * the record).
     */
    public static String getIMEI(Context context, String phone) {
        return DeviceIdUtil.getDeviceId(context);
    }

    /**
     * The NetEase app key from the manifest's meta-data "com.netease.nim.appKey"; null if absent.
     */
    public static String readAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.netease.nim.appKey");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A server path made absolute against the base URL; full URLs come back unchanged.
     */
    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http")) return url;
        return Constant.getBaseUrl() + url;
    }

    /**
     * "a.jpg,b.jpg" split on the separator, empty parts left out.
     */
    public static List<String> splitPath(String paths, String separator) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(paths)) return list;
        for (String path : paths.split(separator)) {
            if (!TextUtils.isEmpty(path.trim())) list.add(path.trim());
        }
        return list;
    }

    /**
     * The activity behind a context (unwrapping ContextWrappers); null if there is none.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
