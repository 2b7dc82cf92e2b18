/*
 * Connects AddImageContentActivity to its layout: it finds each required view, assigns it to the
 * activity's field and wires three debounced click listeners to the release, location and
 * visibility handlers. unbind reverses this by clearing the fields and listeners, and may be
 * called only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class AddImageContentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddImageContentActivity target;

    private View releaseView;
    private View rlPositionView;
    private View allowShowView;

    public AddImageContentActivity_ViewBinding(AddImageContentActivity target) {
        // With no root view given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequired* calls use the description string in their error when a view is missing or has
     * the wrong type, so binding fails early instead of leaving a null field.
     */
    public AddImageContentActivity_ViewBinding(final AddImageContentActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_release, "field 'mBtnRelease' and method 'onBtnReleaseClicked'");
        target.mBtnRelease = Utils.castView(view, R.id.btn_release, "field 'mBtnRelease'", Button.class);
        releaseView = view;
        // DebouncingOnClickListener drops rapid repeat taps, which limits duplicate calls to
        // onBtnReleaseClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnReleaseClicked();
            }
        });
        target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvAllowShow = Utils.findRequiredViewAsType(source, R.id.tv_allow_show, "field 'mTvAllowShow'", TextView.class);
        target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
        target.mSbShowPosition = Utils.findRequiredViewAsType(source, R.id.sb_show_position, "field 'mSbShowPosition'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.rl_position, "field 'mRlPosition' and method 'onRlPositionClicked'");
        target.mRlPosition = view;
        rlPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlPositionClicked();
            }
        });
        // The visibility row is kept only for its click listener; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.rl_allow_show, "method 'onAllowShowClicked'");
        allowShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllowShowClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddImageContentActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtDesc = null;
        target.mEtTitle = null;
        target.mBtnRelease = null;
        target.mRvLabel = null;
        target.mTvPosition = null;
        target.mTvAllowShow = null;
        target.mRvImage = null;
        target.mSbShowPosition = null;
        target.mRlPosition = null;

        // Removing the listeners keeps the views from holding the activity through the anonymous
        // listener classes.
        releaseView.setOnClickListener(null);
        releaseView = null;
        rlPositionView.setOnClickListener(null);
        rlPositionView = null;
        allowShowView.setOnClickListener(null);
        allowShowView = null;

        super.unbind();
    }
}
