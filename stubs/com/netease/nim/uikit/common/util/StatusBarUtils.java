// Stand-in for the NIM UIKit common.util.StatusBarUtils: colours the status bar.
package com.netease.nim.uikit.common.util;

import android.app.Activity;
import android.os.Build;

public class StatusBarUtils {
    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
