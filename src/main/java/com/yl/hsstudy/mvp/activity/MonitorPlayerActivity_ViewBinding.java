/*
 * Binds the monitor player's load-error view to its click handler, on top of the bindings that the
 * base player binding sets up. The constructor finds the view by id, failing if it is absent, and
 * keeps it so that unbind can detach the listener and drop the reference before handing over to
 * the base unbind.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;

public class MonitorPlayerActivity_ViewBinding extends BasePlayerActivity_ViewBinding {
    private MonitorPlayerActivity target;

    private View llLoadErrorView;

    public MonitorPlayerActivity_ViewBinding(MonitorPlayerActivity target) {
        // The window's decor view is the search root, so the layout must already be set on the
        // activity when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MonitorPlayerActivity_ViewBinding(final MonitorPlayerActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_load_error, "method \'onLlLoadErrorClicked\'");
        llLoadErrorView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLlLoadErrorClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;


        llLoadErrorView.setOnClickListener(null);
        llLoadErrorView = null;

        super.unbind();
    }
}
