/*
 * Binds SchoolProfileFragment's WebView field from the layout at construction and clears it on
 * unbind. Unbinding twice throws IllegalStateException, because target is nulled on the first
 * call.
 */
package com.yl.hsstudy.mvp.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;

public class SchoolProfileFragment_ViewBinding implements Unbinder {
    private SchoolProfileFragment target;

    public SchoolProfileFragment_ViewBinding(SchoolProfileFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        SchoolProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
