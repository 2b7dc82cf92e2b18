/*
 * Binds the check-in screen with ButterKnife. Each view is looked up in the activity's layout by
 * id, cast to its declared type and stored in the activity's field. The two tappable text views
 * get debounced listeners that call onTvSignInClicked and onTvSignOutClicked. unbind reverses all
 * of this and can run only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class ParentQrcodeSignActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Kept so unbind can clear the fields. Setting it to null marks the binding as released.
     */
    private ParentQrcodeSignActivity target;

    /**
     * The sign-in view, held so unbind can remove its click listener.
     */
    private View view7f090799;

    /**
     * The sign-out view, held for the same reason.
     */
    private View view7f09079c;

    @UiThread
    public ParentQrcodeSignActivity_ViewBinding(ParentQrcodeSignActivity target) {
        // The one-argument form searches the whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParentQrcodeSignActivity_ViewBinding(ParentQrcodeSignActivity target, View source) {
        // The base binding sets up its own views before this class binds the screen's views.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing or has another view
        // type. The layout must therefore contain every one of these views.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", HeadImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvCurrentTime'", TextView.class);
        target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'mTvSchoolName'", TextView.class);
        target.mTvElectronicFence = Utils.findRequiredViewAsType(source, R.id.tv_electronicFence, "field 'mTvElectronicFence'", TextView.class);
        // A view that is both a field and a click target is found once. It is then cast for the
        // field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'mTvSignInBtn' and method 'onTvSignInClicked'");
        target.mTvSignInBtn = Utils.castView(view, R.id.tv_sign_in, "field 'mTvSignInBtn'", TextView.class);
        view7f090799 = view;
        // The debouncing listener ignores a tap that arrives right after another, so a quick
        // double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSignInClicked();
            }
        });
        target.mTvSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_time, "field 'mTvSignInTime'", TextView.class);
        target.mRlSignIn = Utils.findRequiredViewAsType(source, R.id.rl_sign_in, "field 'mRlSignIn'", RelativeLayout.class);
        target.mTvRealSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_real_sign_in_time, "field 'mTvRealSignInTime'", TextView.class);
        target.mTvSignInStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_status, "field 'mTvSignInStatus'", TextView.class);
        target.mTvAmSignInLocation = Utils.findRequiredViewAsType(source, R.id.tv_am_sign_in_location, "field 'mTvAmSignInLocation'", TextView.class);
        target.mImgAm = Utils.findRequiredViewAsType(source, R.id.iv_am, "field 'mImgAm'", ImageView.class);
        target.mRlSignInInfo = Utils.findRequiredViewAsType(source, R.id.rl_sign_in_info, "field 'mRlSignInInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'mTvSignOutBtn' and method 'onTvSignOutClicked'");
        target.mTvSignOutBtn = Utils.castView(view, R.id.tv_sign_out, "field 'mTvSignOutBtn'", TextView.class);
        view7f09079c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSignOutClicked();
            }
        });
        target.mTvSignOutTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_out_time, "field 'mTvSignOutTime'", TextView.class);
        target.mRlSignOut = Utils.findRequiredViewAsType(source, R.id.rl_sign_out, "field 'mRlSignOut'", RelativeLayout.class);
        target.mTvRealSignOutTime = Utils.findRequiredViewAsType(source, R.id.tv_real_sign_out_time, "field 'mTvRealSignOutTime'", TextView.class);
        target.mTvSignOutStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_out_status, "field 'mTvSignOutStatus'", TextView.class);
        target.mTvPmSignOutLocation = Utils.findRequiredViewAsType(source, R.id.tv_pm_sign_out_location, "field 'mTvPmSignOutLocation'", TextView.class);
        target.mImgPm = Utils.findRequiredViewAsType(source, R.id.iv_pm, "field 'mImgPm'", ImageView.class);
        target.mRlSignOutInfo = Utils.findRequiredViewAsType(source, R.id.rl_sign_out_info, "field 'mRlSignOutInfo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ParentQrcodeSignActivity target = this.target;
        // A second unbind fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views.
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvCurrentTime = null;
        target.mTvSchoolName = null;
        target.mTvElectronicFence = null;
        target.mTvSignInBtn = null;
        target.mTvSignInTime = null;
        target.mRlSignIn = null;
        target.mTvRealSignInTime = null;
        target.mTvSignInStatus = null;
        target.mTvAmSignInLocation = null;
        target.mImgAm = null;
        target.mRlSignInInfo = null;
        target.mTvSignOutBtn = null;
        target.mTvSignOutTime = null;
        target.mRlSignOut = null;
        target.mTvRealSignOutTime = null;
        target.mTvSignOutStatus = null;
        target.mTvPmSignOutLocation = null;
        target.mImgPm = null;
        target.mRlSignOutInfo = null;

        // The anonymous listeners hold the activity, so they are removed to break that link.
        view7f090799.setOnClickListener(null);
        view7f090799 = null;
        view7f09079c.setOnClickListener(null);
        view7f09079c = null;

        // The base binding is released last, after this class's own views.
        super.unbind();
    }
}
