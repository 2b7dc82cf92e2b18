/*
 * This class binds LoginSettingActivity's login button into btnLogin and routes its debounced
 * clicks to onViewClicked. unbind detaches the listener and clears the field, and it is allowed
 * only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class LoginSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginSettingActivity target;

    private View btnLoginView;

    public LoginSettingActivity_ViewBinding(LoginSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginSettingActivity_ViewBinding(final LoginSettingActivity target, View source) {
        super(target, source);
        this.target = target;

        // The lookup fails with an exception if btn_login is absent from activity_login_setting.
        View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginSettingActivity target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLogin = null;

        btnLoginView.setOnClickListener(null);
        btnLoginView = null;

        super.unbind();
    }
}
