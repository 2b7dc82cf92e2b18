/*
 * Process-wide singleton that holds the app Context and a cached DisplayMetrics for screen size,
 * density, dp conversion and the cache directory path. setContext must be called before any
 * getter, since each one reads mContext. Metrics are fetched once on first use and reused, unless
 * setDisplayMetrics replaces them.
 */
package com.yl.hsstudy.image;

import android.content.Context;
import android.util.DisplayMetrics;

public class AppDelegate {
    private Context mContext;
    private DisplayMetrics mDisplayMetrics = null;

    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    private static class AppDelegateHelper {
        public static AppDelegate mInstance = new AppDelegate();
    }

    private AppDelegate() {
    }

    public static AppDelegate getInstance() {
        return AppDelegateHelper.mInstance;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public float getScreenDensity() {
        if (mDisplayMetrics == null) {
            setDisplayMetrics(mContext.getResources().getDisplayMetrics());
        }
        return mDisplayMetrics.density;
    }

    public int getScreenHeight() {
        if (mDisplayMetrics == null) {
            setDisplayMetrics(mContext.getResources().getDisplayMetrics());
        }
        return mDisplayMetrics.heightPixels;
    }

    public int getScreenWidth() {
        if (mDisplayMetrics == null) {
            setDisplayMetrics(mContext.getResources().getDisplayMetrics());
        }
        return mDisplayMetrics.widthPixels;
    }


    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.mDisplayMetrics = displayMetrics;
    }

    public int dp2px(float dpValue) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0,
        // which casts to 28.
        return (int) (dpValue * getScreenDensity() + 0.5f);
    }

    public String getCacheDirPath() {
        return mContext.getCacheDir().getAbsolutePath();
    }

}
