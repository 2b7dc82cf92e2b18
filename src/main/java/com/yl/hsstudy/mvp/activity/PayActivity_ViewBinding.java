/*
 * Binds PayActivity's views and click handlers from a root view, and undoes that on unbind. The
 * constructor looks up three required views into the activity's fields. It then finds the pay
 * button, the back icon and the two payment rows, keeps each clickable view here, and attaches a
 * debounced listener that calls the matching activity method. unbind clears the activity fields,
 * detaches every listener and then lets the base binding clean up; it may be called at most once
 * per instance.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class PayActivity_ViewBinding
    extends BaseActivity_ViewBinding {

    /**
     * Set to null by unbind, which checks it to reject a second call.
     */
    private PayActivity target;
    private View        btnPayView;
    private View        ivBackView;
    private View        rlAlipayView;
    private View        rlWepayView;

    /**
     * Uses the window's decor view as root, so the activity's content must already be set.
     */
    public PayActivity_ViewBinding(PayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayActivity_ViewBinding(final PayActivity target, View source) {
        // Base class bindings are set up before the views here.
        super(target, source);

        this.target = target;

        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mIvWeipaySelect = Utils.findRequiredViewAsType(source, R.id.iv_weipay_select, "field 'mIvWeipaySelect'", ImageView.class);
        target.mIvAlipaySelect = Utils.findRequiredViewAsType(source, R.id.iv_alipay_select, "field 'mIvAlipaySelect'", ImageView.class);
        View view;
        // One lookup serves both the mBtnPay field and the click handler; findRequiredView throws
        // when the id is absent, and the quoted text names what needed it.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onBtnPayClicked'");
        target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        this.btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnPayClicked();
            }
        });

        // The back icon and the two rows only have handlers, so no activity field is set for them;
        // each view is kept here only so unbind can detach its listener.
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        this.ivBackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBackClicked();
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onRlAlipayClicked'");
        this.rlAlipayView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlAlipayClicked();
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.rl_wepay, "method 'onRlWepayClicked'");
        this.rlWepayView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlWepayClicked();
            }
        });

    }

    @Override
    public void     unbind() {

        PayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mTvDesc = null;
        target.mIvWeipaySelect = null;
        target.mIvAlipaySelect = null;
        target.mBtnPay = null;

        // Clearing the listeners drops the anonymous classes' references back to the activity.
        this.btnPayView.setOnClickListener(null);
        this.btnPayView = null;

        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;

        this.rlAlipayView.setOnClickListener(null);
        this.rlAlipayView = null;

        this.rlWepayView.setOnClickListener(null);
        this.rlWepayView = null;

        // Base cleanup runs last, after this class has released its own references.
        super.unbind();
    }

}
