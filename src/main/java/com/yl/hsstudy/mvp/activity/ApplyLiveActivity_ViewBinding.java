/*
 * Wires ApplyLiveActivity's form fields and four click handlers to the layout. Each clickable view
 * is looked up by id once. It is stored in the activity field where one exists, and in one of the
 * private view fields here. Each also gets a DebouncingOnClickListener that forwards to the
 * matching method: commit, cancel, the start-time row or the end-time row. unbind clears the
 * activity fields, removes the four listeners and may run only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.ClearEditView;

/**
 * @see BaseActivity_ViewBinding
 */
public class ApplyLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ApplyLiveActivity target;

    /**
     * These private fields keep the clicked views so unbind can detach their listeners, including
     * the two time rows, which have no field in the activity.
     */
    private View view2131298055;
    private View view2131298041;
    private View view2131297628;
    private View view2131297604;

    public ApplyLiveActivity_ViewBinding(ApplyLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyLiveActivity_ViewBinding(final ApplyLiveActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", ClearEditView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        // A single lookup serves both the field assignment and the click listener, and the
        // description names both so a missing view reports each.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onCommitClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        view2131298055 = view;
        // The debouncing listener drops a rapid repeat click, so a double tap does not fire
        // onCommitClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onCancelClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        view2131298041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        // The time rows are looked up only to attach listeners; the activity keeps no field for
        // them.
        view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onStratTimeClicked'");
        view2131297628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStratTimeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onEndTimeClicked'");
        view2131297604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndTimeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyLiveActivity target = this.target;
        // A second unbind call throws rather than touching views whose listeners were already
        // removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvCommit = null;
        target.mTvCancel = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous class, which captured target.
        view2131298055.setOnClickListener(null);
        view2131298055 = null;
        view2131298041.setOnClickListener(null);
        view2131298041 = null;
        view2131297628.setOnClickListener(null);
        view2131297628 = null;
        view2131297604.setOnClickListener(null);
        view2131297604 = null;

        // Base bindings are released last, after this class's own views.
        super.unbind();
    }
}
