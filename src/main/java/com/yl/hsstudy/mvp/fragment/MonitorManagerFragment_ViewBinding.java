/*
 * Connects the three view fields of MonitorManagerFragment to the views with ids refresh, rv and
 * empty inside a source view, and sets them back to null on unbind. The constructor must run
 * before the fragment's initView uses these fields.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.R;
import com.yl.hsstudy.widget.EmptyView;

public class MonitorManagerFragment_ViewBinding implements Unbinder {
    private MonitorManagerFragment target;

    @UiThread
    public MonitorManagerFragment_ViewBinding(MonitorManagerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // names the field in the message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonitorManagerFragment target = this.target;
        // A second unbind throws instead of clearing fields on a target that is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
    }
}
