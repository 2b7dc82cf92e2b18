/*
 * Binds EvaluateActivity's list, student header and empty view, and routes clicks on the submit
 * and back views to onTvSubmitClicked and onIvBackClicked. Lookups throw if an id is missing or
 * the view has the wrong type, so the layout must contain every id used here. unbind nulls the
 * activity's fields, detaches both listeners and then releases the base binding; calling it twice
 * throws IllegalStateException.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.EmptyView;

public class EvaluateActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EvaluateActivity target;

    /**
     * The two clickable views, stored only so unbind can remove their listeners; neither has a
     * matching field on the activity.
     */
    private View view2131298217;
    private View view2131297038;

    public EvaluateActivity_ViewBinding(EvaluateActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'mRvEvaluate'", RecyclerView.class);
        target.mIvUserFace = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUserFace'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'mTvClassName'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onTvSubmitClicked'");
        view2131298217 = view;
        // Debounced, so a quick double tap on submit calls onTvSubmitClicked once rather than
        // submitting the evaluations twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSubmitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        view2131297038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvEvaluate = null;
        target.mIvUserFace = null;
        target.mTvUserName = null;
        target.mTvClassName = null;
        target.mEmptyView = null;

        // Detaching matters because each listener holds the activity through its captured target.
        view2131298217.setOnClickListener(null);
        view2131298217 = null;
        view2131297038.setOnClickListener(null);
        view2131297038 = null;

        super.unbind();
    }
}
