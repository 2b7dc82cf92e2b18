/*
 * Adds a horizontal ProgressBar as a child view of the WebView, placed at the top-left, full width
 * and 5 pixels high by default. The chrome client moves the bar with loading progress and hides it
 * at 100. The page client hides it again when a page finishes and then calls the listener given to
 * setWebListener.
 */
package com.yl.hsstudy.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView with a thin loading bar along its top edge. The bar follows the page's progress and
 * hides when loading ends; setWebListener hears when a page has finished.
 */
public class ProgressWebView extends WebView {

    private ProgressBar mProgressBar;
    private int mProgressbarHeight = 5;
    private NewsDetailHeaderView.LoadWebListener mWebListener;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // WebView's LayoutParams take width, height, x and y; x and y of 0 pin the bar to the
        // top-left.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, mProgressbarHeight, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, matching setMax; any value below 100 shows the bar
                // again.
                mProgressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(GONE);
                if (mWebListener != null) {
                    // Called after the bar is hidden. With no listener set, the finish shows only
                    // in the bar.
                    mWebListener.onLoadFinished(view);
                }
            }
        });
    }

    public void setProgressbarDrawable(Drawable drawable) {
        mProgressBar.setProgressDrawable(drawable);
    }

    /**
     * Height of the loading bar in pixels.
     */
    public void setProgressbarHeight(int height) {
        mProgressbarHeight = height;
        // New layout params are needed to change the height, because the field is not read again
        // after construction.
        mProgressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
    }

    public void setWebListener(NewsDetailHeaderView.LoadWebListener listener) {
        mWebListener = listener;
    }
}
