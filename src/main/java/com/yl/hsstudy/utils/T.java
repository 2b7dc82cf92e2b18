/*
 * Shows toasts through one shared Toast object. The first call creates it from the application
 * context, and later calls rewrite its text and duration and show it again, so a new message
 * replaces the current one instead of queuing behind it. The int overloads take a string resource
 * id.
 */
package com.yl.hsstudy.utils;

import android.content.Context;
import android.widget.Toast;

public class T {

    private static Toast        toast;
    private static boolean isShow = true;


    /**
     * Short time display Toast
     */
    public static void showShort(Context mContext, CharSequence msg) {
        show(mContext, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Short time display Toast
     */
    public static void showShort(Context mContext, int msg) {
        show(mContext, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Long time display Toast
     */
    public static void showLong(Context mContext, CharSequence msg) {
        show(mContext, msg, Toast.LENGTH_LONG);
    }

    /**
     * Long time display Toast
     */
    public static void showLong(Context mContext, int msg) {
        show(mContext, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context mContext, CharSequence msg, int len) {
        if (isShow) {
            if (toast == null) {
                // Using the application context keeps the cached toast from holding on to the
                // calling activity.
                toast = Toast.makeText(mContext.getApplicationContext(), msg, len);
            } else {
                toast.setText(msg);
                toast.setDuration(len);
            }
            toast.show();
        }
    }

    private static void show(Context mContext, int msg, int len) {
        if (isShow) {
            if (toast == null) {
                toast = Toast.makeText(mContext.getApplicationContext(), msg, len);
            } else {
                toast.setText(msg);
                toast.setDuration(len);
            }
            toast.show();
        }
    }
}
