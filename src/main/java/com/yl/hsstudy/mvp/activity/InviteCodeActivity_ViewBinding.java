/*
 * Links InviteCodeActivity to its layout by storing the three required views in its fields. It
 * also routes a long press on the code image to onIvCodeClicked, whose return value tells Android
 * whether the press was consumed. unbind clears the fields and that listener, and it throws if it
 * is called twice.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class InviteCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InviteCodeActivity target;

    private View ivCodeView;

    public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
        target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);

        // The code image is kept in ivCodeView so that unbind can remove its long-click listener.
        View view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onIvCodeClicked'");
        target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        ivCodeView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // Passing the method's result back means a false return lets the long press go on
                // to other handlers.
                return target.onIvCodeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InviteCodeActivity target = this.target;
        // Clearing target right after this check makes any later unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlContent = null;
        target.mTvRemind = null;
        target.mIvCode = null;

        ivCodeView.setOnLongClickListener(null);
        ivCodeView = null;

        super.unbind();
    }
}
