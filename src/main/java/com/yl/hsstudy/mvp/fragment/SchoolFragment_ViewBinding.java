/*
 * Extends the base view-pager binding with SchoolFragment's pager, indicator and change_school
 * click. It binds the base fields first through super, and releases its own fields before calling
 * super.unbind.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseViewPagerFragment_ViewBinding;
import com.yl.hsstudy.widget.IndicatorView;

public class SchoolFragment_ViewBinding extends BaseViewPagerFragment_ViewBinding {
    private SchoolFragment target;

    /**
     * Kept only so unbind can detach the change_school listener.
     */
    private View view7f09013f;

    public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
        super(target, source);
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
        View view;
        // Only a method is bound to change_school, so the view is not stored on the fragment; the
        // tapped view is passed on so onViewClicked can switch on its id.
        view = Utils.findRequiredView(source, R.id.change_school, "method 'onViewClicked'");
        view7f09013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SchoolFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.indicatorView = null;

        view7f09013f.setOnClickListener(null);
        view7f09013f = null;

        super.unbind();
    }
}
