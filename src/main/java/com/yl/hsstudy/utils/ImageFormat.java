/*
 * Expands a comma-separated list of image paths into full URLs, skipping empty pieces, so
 * "a.png,,b.png" yields two addresses prefixed with the base URL.
 */
package com.yl.hsstudy.utils;

import android.text.TextUtils;

import com.yl.hsstudy.Constant;

import java.util.ArrayList;
import java.util.List;

public class ImageFormat {

    /**
     * imageHerf must not be null.
     */
    public static List<String> split(String imageHerf) {
        String[] split = imageHerf.split(",");

        List<String> list = new ArrayList<>();

        for (String s : split) {
            if (!TextUtils.isEmpty(s)) {
                list.add(formatUrl(s));
            }
        }

        return list;
    }


    public static String formatUrl(String url) {

        if (url.startsWith("http")) {
            return url;
        }

        return Constant.getBaseUrl()+ url;
    }




}
