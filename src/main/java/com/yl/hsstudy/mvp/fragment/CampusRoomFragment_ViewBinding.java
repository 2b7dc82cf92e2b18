/*
 * Looks up rv_live as a RecyclerView into mRvLive after the parent binding has done its own
 * lookups, and clears the field on unbind.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseListFragment_ViewBinding;

public class CampusRoomFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private CampusRoomFragment target;

    public CampusRoomFragment_ViewBinding(CampusRoomFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mRvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'mRvLive'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CampusRoomFragment target = this.target;
        // The target is nulled on the first unbind, so calling unbind a second time throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvLive = null;

        super.unbind();
    }
}
