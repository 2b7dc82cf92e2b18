/*
 * Shows the school profile as HTML in a WebView. initView turns on JavaScript and registers
 * MJavascriptInterface, initData asks the presenter for the node content, and the presenter hands
 * the HTML back through updateView. There it is wrapped between Constant.HTML_START_WITH_CLICK and
 * Constant.HTML_END and loaded, so images in the page can open the image preview when tapped.
 */
package com.yl.hsstudy.mvp.fragment;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseFragment;
import com.yl.hsstudy.mvp.contract.FgSchoolProfileContract;
import com.yl.hsstudy.mvp.presenter.FgSchoolProfilePresenter;
import com.yl.hsstudy.other.MJavascriptInterface;

/**
 * 校园简介 tab of 校园风采: the school profile's HTML in a WebView.
 */
public class SchoolProfileFragment extends BaseFragment<FgSchoolProfileContract.Presenter> implements FgSchoolProfileContract.View {

    protected WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school_profile;
    }

    @Override
    protected void initMVP() {
        mPresenter = new FgSchoolProfilePresenter(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach openImage through the JavaScript object named "imagelistener", so
        // this name must match the one the wrapping HTML uses.
        mWebView.addJavascriptInterface(new MJavascriptInterface(mActivity), "imagelistener");
    }

    @Override
    protected void initData() {
        mPresenter.getNodeContent();
    }

    @Override
    public void updateView(String html) {
        // A result that arrives when the WebView is null is dropped instead of throwing.
        if (mWebView == null) return;
        // With a null base URL the page loads as about:blank, so only absolute links and image
        // URLs resolve.
        mWebView.loadDataWithBaseURL(null, Constant.HTML_START_WITH_CLICK + html + Constant.HTML_END,
                "text/html", "utf-8", null);
    }
}
