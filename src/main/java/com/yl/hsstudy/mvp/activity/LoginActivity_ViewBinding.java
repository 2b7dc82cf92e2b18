/*
 * This class connects LoginActivity to its layout: it looks up views by id, stores them in the
 * activity's fields, and attaches debounced click listeners that call the six click methods. It
 * keeps its own references to the clicked views so unbind can detach each listener. unbind then
 * nulls the fields and is allowed only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.InputView;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginActivity target;

    /**
     * These references exist only so unbind can remove each click listener.
     */
    private View btnGetCodeView;
    private View btnLoginView;
    private View tvDisclaimerView;
    private View llWeChatView;
    private View llQqView;
    private View llWeiBoView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The activity's decor view is the root that all ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change that breaks this fails at bind time.
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", InputView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", InputView.class);
        // A single lookup serves both the field and the click handler.
        View view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onBtnGetCodeClicked'");
        target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", TextView.class);
        btnGetCodeView = view;
        // The debouncing listener suppresses rapid repeated clicks, so one tap sends one getCode
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnGetCodeClicked();
            }
        });
        target.clCodeLogin = Utils.findRequiredViewAsType(source, R.id.cl_code_login, "field 'clCodeLogin'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onBtnLoginClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnLoginClicked();
            }
        });
        // The disclaimer and the three social-login views are bound only for clicks and have no
        // activity field.
        view = Utils.findRequiredView(source, R.id.tv_disclaimer, "method 'onTvDisclaimerClicked'");
        tvDisclaimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvDisclaimerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_we_chat, "method 'onWeChatClicked'");
        llWeChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeChatClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onQQClicked'");
        llQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQQClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wei_bo, "method 'onWeiBoClicked'");
        llWeiBoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeiBoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind a second time throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitle = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mBtnGetCode = null;
        target.clCodeLogin = null;
        target.btnLogin = null;

        // Listeners are removed from the stored views so they stop calling into the activity.
        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvDisclaimerView.setOnClickListener(null);
        tvDisclaimerView = null;
        llWeChatView.setOnClickListener(null);
        llWeChatView = null;
        llQqView.setOnClickListener(null);
        llQqView = null;
        llWeiBoView.setOnClickListener(null);
        llWeiBoView = null;

        super.unbind();
    }
}
