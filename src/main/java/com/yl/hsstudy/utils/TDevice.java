/*
 * Reads screen metrics and configuration through the application context from App.getInstance, so
 * it works without an Activity but needs App.getInstance to return a live instance.
 */
package com.yl.hsstudy.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.yl.hsstudy.App;

public class TDevice {

    /**
     * dp to px
     *
     * @param dp dp value
     * @return The converted px value
     */

    public static float dpToPixel(float dp) {
        // Scales by densityDpi over the 160 dpi baseline: at 320 dpi, 10 dp gives 10 * 2.0 = 20
        // px.
        return dp * (getDisplayMetrics().densityDpi / 160f);
    }

    private static DisplayMetrics getDisplayMetrics() {
        WindowManager windowManager = (WindowManager) App.getInstance().getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static float getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    private static Boolean _isTablet = null;

    public static boolean isTablet() {
        // Computed once and cached, so a later configuration change does not update it; large and
        // xlarge screen layouts both count as tablets.
        if (_isTablet == null)
            _isTablet = (App.getInstance().getApplicationContext().getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        return _isTablet;
    }
}
