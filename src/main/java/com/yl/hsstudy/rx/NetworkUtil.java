/*
 * Answers network questions for the app. The three connectivity methods each read the active
 * NetworkInfo from ConnectivityManager, and a missing service or no active network counts as no
 * network (false or NETWORK_NONE). doGet is a blocking GET on one OkHttpClient, created on the
 * first call and reused after that.
 */
package com.yl.hsstudy.rx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network helpers: connection state and type, and a plain GET (MonitorUtils reads a camera's
 * play address with it).
 */
public class NetworkUtil {
    /**
     * Values returned by getNetworkTypeForLink.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_OTHER = 2;
    public static final int NETWORK_2G = 3;
    public static final int NETWORK_3G = 4;
    public static final int NETWORK_4G = 5;

    private static OkHttpClient sClient;

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the system service there is no NetworkInfo, and every caller reads null as no
        // network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        // Available means a connection is possible, which can be true while not yet connected;
        // isNetworkConnected checks that the link is up.
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /** NETWORK_NONE, NETWORK_WIFI, NETWORK_2G/3G/4G for mobile links, NETWORK_OTHER otherwise. */
    public static int getNetworkTypeForLink(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) return NETWORK_NONE;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return NETWORK_WIFI;
        // A connected link that is neither Wi-Fi nor mobile, such as Ethernet, reports
        // NETWORK_OTHER.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return NETWORK_OTHER;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            // NR (5G) also maps to NETWORK_4G, since there is no 5G constant.
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_4G;
            // Every mobile subtype not listed above, including an unknown one, counts as 3G.
            default:
                return NETWORK_3G;
        }
    }

    /** Body of a GET to url; throws when the request fails or answers an error status. */
    public static String doGet(String url) throws IOException {
        if (sClient == null) sClient = new OkHttpClient();
        // execute blocks the calling thread, so this must not run on the Android main thread;
        // try-with-resources closes the response on every path.
        try (Response response = sClient.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or a missing body becomes an IOException whose message names the
            // URL and ends with the status, e.g. "-> 404".
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("GET " + url + " -> " + response.code());
            }
            // string() reads the whole body into memory.
            return response.body().string();
        }
    }
}
