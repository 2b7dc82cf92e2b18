/*
 * Binds the player layout's views into BasePlayerActivity's protected fields and routes clicks on
 * the traffic reminder and the back button to onTrafficRemind and onIvBackClicked. unbind undoes
 * both. Each lookup uses ButterKnife's required-view helpers, which throw if an id is missing from
 * the layout or has the wrong type.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class BasePlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private BasePlayerActivity target;

    /**
     * Both clickable views are kept so unbind can detach their listeners.
     */
    private View trafficRemindView;
    private View ivBackView;

    public BasePlayerActivity_ViewBinding(BasePlayerActivity target) {
        // The window's decor view is the search root, so every id in the content layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public BasePlayerActivity_ViewBinding(final BasePlayerActivity target, View source) {
        // The base binding runs first and binds the views it owns.
        super(target, source);

        this.target = target;

        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface, "field 'mSurfaceView'", SurfaceView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mRlLoadProgress = Utils.findRequiredViewAsType(source, R.id.rl_load_progress, "field 'mRlLoadProgress'", RelativeLayout.class);
        target.mTvLoadProgress = Utils.findRequiredViewAsType(source, R.id.tv_load_progress, "field 'mTvLoadProgress'", TextView.class);
        target.mLlLoadError = Utils.findRequiredViewAsType(source, R.id.ll_load_error, "field 'mLlLoadError'", LinearLayout.class);
        // One lookup serves both the field and the click listener; castView then checks the type.
        View view = Utils.findRequiredView(source, R.id.rl_traffic_remind, "field 'mTrafficRemind' and method 'onTrafficRemind'");
        target.mTrafficRemind = Utils.castView(view, R.id.rl_traffic_remind, "field 'mTrafficRemind'", LinearLayout.class);
        trafficRemindView = view;
        // The debouncing listener filters out rapid repeated taps before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTrafficRemind();
            }
        });
        target.mTvTrafficRemindNum = Utils.findRequiredViewAsType(source, R.id.tv_trafficRemindNum, "field 'mTvTrafficRemindNum'", TextView.class);

        // The back button has no field and is looked up only to attach its click.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BasePlayerActivity target = this.target;
        // A second unbind fails loudly instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSurfaceView = null;
        target.mTvName = null;
        target.mRlLoadProgress = null;
        target.mTvLoadProgress = null;
        target.mLlLoadError = null;
        target.mTrafficRemind = null;
        target.mTvTrafficRemindNum = null;

        // Removing the listeners means the views no longer reference the activity.
        trafficRemindView.setOnClickListener(null);
        trafficRemindView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        super.unbind();
    }
}
