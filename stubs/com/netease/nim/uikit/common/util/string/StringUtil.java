// Stand-in for the NIM UIKit common.util.string.StringUtil: null-or-empty check.
package com.netease.nim.uikit.common.util.string;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
