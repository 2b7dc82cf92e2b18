package com.yl.hsstudy.base.activity;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.other.MJavascriptInterface;

/**
 * Screen that shows an HTML fragment in a WebView; a tap on one of its images opens the images.
 */
public abstract class BaseWebViewActivity<P extends APresenter> extends BaseActivity<P> {

    protected WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.base_web_view_activity;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initUI() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebView.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
        super.initUI();
    }

    /**
     * Shows the HTML body, images scaled to the page width.
     */
    public void setHtml(String html) {
        mWebView.loadDataWithBaseURL(null, Constant.HTML_START_WITH_CLICK + html + Constant.HTML_END,
                "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
