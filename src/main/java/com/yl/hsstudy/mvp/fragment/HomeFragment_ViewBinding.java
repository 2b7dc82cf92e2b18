/*
 * Binds HomeFragment's two click targets after the view-pager base binding has run:
 * layout_addfollow goes to onViewClicked and iv_scan_qr_code goes to onScanQrCodeClicked, each
 * through a debouncing listener. Both views are kept so unbind can detach their listeners. unbind
 * works once, then defers to the base.
 */
package com.yl.hsstudy.mvp.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseViewPagerFragment_ViewBinding;

public class HomeFragment_ViewBinding extends BaseViewPagerFragment_ViewBinding {
    private HomeFragment target;
    private View view2131297154;
    private View view2131297099;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The lookup throws if the id is absent, and the message names the method the view was
        // meant to trigger.
        view = Utils.findRequiredView(source, R.id.layout_addfollow, "method 'onViewClicked'");
        view2131297154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan_qr_code, "method 'onScanQrCodeClicked'");
        view2131297099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScanQrCodeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared only here, so this check makes a repeated unbind fail.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each anonymous listener holds the captured fragment, so removing it releases that
        // reference.
        view2131297154.setOnClickListener(null);
        view2131297154 = null;
        view2131297099.setOnClickListener(null);
        view2131297099 = null;

        super.unbind();
    }
}
