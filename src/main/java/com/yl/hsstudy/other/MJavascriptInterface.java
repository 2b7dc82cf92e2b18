package com.yl.hsstudy.other;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.yl.hsstudy.utils.JumpUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Registered on a WebView as "imagelistener": a tap on an image of the page
 * (Constant.HTML_START_WITH_CLICK) opens the page's images at the tapped one.
 */
public class MJavascriptInterface {
    private final Context mContext;

    public MJavascriptInterface(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void openImage(String img, String[] imageUrls, int position) {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(imageUrls));
        JumpUtils.gotoPreviewImageActivity(mContext, urls, urls, position);
    }
}
