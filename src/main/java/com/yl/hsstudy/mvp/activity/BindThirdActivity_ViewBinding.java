/*
 * Binds the bind-third layout's title image, phone and code inputs, get-code button, code-login
 * container and login button into BindThirdActivity fields. Clicks on the get-code and login
 * buttons are routed to onBtnGetCodeClicked and onLogin, and unbind clears the fields and
 * listeners. Each lookup throws if an id is missing from the layout or holds a different view
 * type.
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

public class BindThirdActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private BindThirdActivity target;

    /**
     * Kept so unbind can remove the listeners from these two buttons.
     */
    private View getCodeView;
    private View loginView;

    public BindThirdActivity_ViewBinding(BindThirdActivity target) {
        // Searches the whole window so ids anywhere in the content layout resolve.
        this(target, target.getWindow().getDecorView());
    }

    public BindThirdActivity_ViewBinding(final BindThirdActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        // Both inputs must be the custom InputView type, which the activity reads through getText.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", InputView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", InputView.class);
        // One lookup supplies the field and the clickable view.
        View view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onBtnGetCodeClicked'");
        target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", TextView.class);
        getCodeView = view;
        // Debounced so rapid repeated taps do not each reach onBtnGetCodeClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnGetCodeClicked();
            }
        });
        target.clCodeLogin = Utils.findRequiredViewAsType(source, R.id.cl_code_login, "field 'clCodeLogin'", ConstraintLayout.class);
        // The same local variable is reused for the login button after the get-code view has been
        // stored.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLogin'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
    }

    @Override
    public void unbind() {
        BindThirdActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitle = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mBtnGetCode = null;
        target.clCodeLogin = null;
        target.btnLogin = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the activity.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;

        // Base bindings are released after this class's own.
        super.unbind();
    }
}
