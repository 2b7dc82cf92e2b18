/*
 * Shows the service agreement text on a web page. The activity creates its presenter, styles the
 * progress bar of the web view and asks the presenter for the agreement. The HTML comes back
 * through initDisclaimer, which wraps it in a full page and loads it into mWebView.
 */
package com.yl.hsstudy.mvp.activity;

import android.text.TextUtils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.DisclaimerContract;
import com.yl.hsstudy.mvp.presenter.DisclaimerPresenter;
import com.yl.hsstudy.widget.ProgressWebView;

public class DisclaimerActivity extends BaseActivity<DisclaimerContract.Presenter> implements DisclaimerContract.View {


    /**
     * Set by DisclaimerActivity_ViewBinding from R.id.webView and set back to null when the
     * binding is unbound.
     */
    ProgressWebView mWebView;

    @Override
    protected void initMVP() {
        mPresenter = new DisclaimerPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("用户使用服务协议");
        mWebView.setProgressbarDrawable(getResources().getDrawable(R.drawable.web_view_progress));
        mWebView.setProgressbarHeight(5);
    }

    @Override
    protected void initData() {
        // Only starts the request; the page is drawn later, when initDisclaimer receives the HTML.
        mPresenter.getDisclaimer();
    }

    @Override
    public void initDisclaimer(String html) {
        // A null or empty fragment loads nothing, so the web view stays blank.
        if (!TextUtils.isEmpty(html)) {
            // The fragment is placed inside body after the style block. The style makes images as
            // wide as the screen with their height scaled to keep the aspect ratio, and sets the
            // text grey with line height 1.7.
            String mData = "<!DOCTYPE HTML html>\n" +
                    "<head><meta charset=\"utf-8\"/>\n" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "<style> \n" +
                    "img{width:100%!important;height:auto!important}" +
                    "body{line-height:1.7;color:#585858}\n" +
                    " </style>" +
                    html +
                    "</body></html>";

            // With a null base URL, relative links in the fragment have no real site to resolve
            // against.
            mWebView.loadDataWithBaseURL(null, mData, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void getDisclaimerFaied() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disclaimer;
    }
}
