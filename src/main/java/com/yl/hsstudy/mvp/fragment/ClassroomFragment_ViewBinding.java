/*
 * Binds the rv_live RecyclerView into ClassroomFragment.mRvLive on top of the base list bindings,
 * and clears it again in unbind before the base class unbinds its own views.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseListFragment_ViewBinding;

public class ClassroomFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private ClassroomFragment target;

    public ClassroomFragment_ViewBinding(ClassroomFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws, naming the field, if rv_live is missing from the layout or is not a
        // RecyclerView.
        target.mRvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'mRvLive'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassroomFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvLive = null;

        super.unbind();
    }
}
