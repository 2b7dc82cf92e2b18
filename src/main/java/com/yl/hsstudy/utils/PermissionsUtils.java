/*
 * Holds fixed arrays of Android permission names, grouped by feature: camera alone, and fine plus
 * coarse location.
 */
package com.yl.hsstudy.utils;

import android.Manifest;

/**
 * Permission groups asked for through RxPermissions.request(...).
 */
public class PermissionsUtils {
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
}
