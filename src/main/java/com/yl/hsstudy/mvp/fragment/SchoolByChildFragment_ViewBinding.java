/*
 * Connects SchoolByChildFragment's view fields to views found in its inflated layout and routes
 * two clicks to its handler methods, and unbind reverses all of it. The constructor does every
 * lookup eagerly, so a missing or wrongly typed view fails at construction rather than later. The
 * two clickable views are kept in fields so unbind can detach their listeners. An instance binds
 * once and can be unbound once.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.R;
import com.yl.hsstudy.widget.IndicatorView;

public class SchoolByChildFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private SchoolByChildFragment target;

    /**
     * The change_school and jt_img views, kept here so unbind can still remove their listeners
     * after the fragment's own references to them have been nulled.
     */
    private View view7f09013f;
    private View view7f090370;

    public SchoolByChildFragment_ViewBinding(final SchoolByChildFragment target, View source) {
        this.target = target;

        target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'mIvTopBg'", ImageView.class);
        target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mTvSchoolName'", TextView.class);
        View view;
        // The same view serves as both a field and a click source, so it is fetched untyped once
        // and cast afterwards; the description string is what appears in the error if the id is
        // absent.
        view = Utils.findRequiredView(source, R.id.change_school, "field 'mTvChangeSchool' and method 'onChangeSchoolClicked'");
        target.mTvChangeSchool = Utils.castView(view, R.id.change_school, "field 'mTvChangeSchool'", TextView.class);
        view7f09013f = view;
        // The debouncing listener drops a repeat click that arrives before clicks are re-enabled
        // on the main thread, so a quick double tap calls onChangeSchoolClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeSchoolClicked();
            }
        });
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mRootRefreshLayout = Utils.findRequiredViewAsType(source, R.id.root_refresh, "field 'mRootRefreshLayout'", SmartRefreshLayout.class);
        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'mIndicatorView'", IndicatorView.class);
        view = Utils.findRequiredView(source, R.id.jt_img, "field 'jtImg' and method 'onJTClicked'");
        target.jtImg = Utils.castView(view, R.id.jt_img, "field 'jtImg'", ImageView.class);
        view7f090370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJTClicked();
            }
        });
        target.spinnerRecyclerView = Utils.findRequiredViewAsType(source, R.id.spinner_recyclerView, "field 'spinnerRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SchoolByChildFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is nulled on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTopBg = null;
        target.mTvSchoolName = null;
        target.mTvChangeSchool = null;
        target.mIvHead = null;
        target.mTvClassName = null;
        target.mTvName = null;
        target.mViewPager = null;
        target.mRootRefreshLayout = null;
        target.mIndicatorView = null;
        target.jtImg = null;
        target.spinnerRecyclerView = null;

        // Listeners are removed after the fragment fields are nulled; the saved view references
        // are what make this order possible.
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
        view7f090370.setOnClickListener(null);
        view7f090370 = null;
    }
}
