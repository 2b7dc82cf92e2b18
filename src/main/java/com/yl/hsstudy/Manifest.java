/*
 * Permission name strings, grouped under a nested permission class in the same shape as Android's
 * Manifest.permission, for code that needs them as constants.
 */
package com.yl.hsstudy;

public final class Manifest {

    public static final class permission {
        public static final String RECEIVE_MSG = "com.yl.hsstudy.permission.RECEIVE_MSG";

        public static final String MIPUSH_RECEIVE = "com.yl.hsstudy.permission.MIPUSH_RECEIVE";
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
