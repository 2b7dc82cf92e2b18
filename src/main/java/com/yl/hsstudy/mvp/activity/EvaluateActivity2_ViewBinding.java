/*
 * Binds EvaluateActivity2's list, header views and empty view from its layout and routes clicks on
 * the submit view to onTvSubmitClicked. The constructor fails fast with an exception if any
 * required id is missing or points to a view of the wrong type. unbind clears the fields and the
 * listener and may be called only once.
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

public class EvaluateActivity2_ViewBinding extends BaseActivity_ViewBinding {
    private EvaluateActivity2 target;

    /**
     * Submit view, kept so unbind can detach its listener, which captures the activity.
     */
    private View view2131298217;

    public EvaluateActivity2_ViewBinding(EvaluateActivity2 target) {
        // Searches from the decor view, so lookups cover the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluateActivity2_ViewBinding(final EvaluateActivity2 target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'mRvEvaluate'", RecyclerView.class);
        target.mIvUserFace = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUserFace'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'mTvClassName'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
        // The submit view has no field in the activity; it is looked up only to attach the
        // debounced click listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onTvSubmitClicked'");
        view2131298217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSubmitClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EvaluateActivity2 target = this.target;
        // Nulling target before clearing makes a second unbind throw instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvEvaluate = null;
        target.mIvUserFace = null;
        target.mTvUserName = null;
        target.mTvClassName = null;
        target.mEmptyView = null;

        view2131298217.setOnClickListener(null);
        view2131298217 = null;

        super.unbind();
    }
}
