/*
 * Binds PlayerActivity's playback controls on top of the base player binding. It assigns twelve
 * view fields and attaches debounced click listeners for up to five handlers, keeping each clicked
 * view so unbind can detach it. Most views are required and throw when missing, but the share icon
 * is found with a plain lookup and is handled only when present. unbind clears the activity
 * fields, detaches the listeners, then calls the base unbind, and refuses a second call.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;

public class PlayerActivity_ViewBinding
    extends BasePlayerActivity_ViewBinding {

    /**
     * Set to null by unbind, which checks it to reject repeated calls.
     */
    private PlayerActivity target;

    /**
     * Clicked views are kept so unbind can remove their listeners; ivShareView stays null when the
     * layout has no share icon.
     */
    private View        tvDefinitionView;
    private View        ivShareView;
    private View        ivPlayPauseView;
    private View        ivOrientationView;
    private View        llLoadErrorView;

    public PlayerActivity_ViewBinding(PlayerActivity target) {
        // Binds against the window's decor view, which must already hold the set content.
        this(target, target.getWindow().getDecorView());
    }

    public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
        // The base player binding runs first with the same target and root.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_definition, "field 'mTvDefinition' and method 'onTvDefinitionClicked'");
        target.mTvDefinition = Utils.castView(view, R.id.tv_definition, "field 'mTvDefinition'", TextView.class);
        this.tvDefinitionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvDefinitionClicked();
            }
        });

        target.mRlControlTop = Utils.findRequiredViewAsType(source, R.id.rl_control_top, "field 'mRlControlTop'", RelativeLayout.class);

        // A plain findViewById instead of a required lookup, so layouts without iv_share are
        // accepted without an exception.
        view = source.findViewById(R.id.iv_share);
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        // Only a found view gets a listener; otherwise ivShareView stays null, which unbind
        // checks.
        if (view != null) {
            this.ivShareView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onIvShareClicked();
                }
            });
        }

        view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'mIvPlayPause' and method 'onIvPlayPauseClicked'");
        target.mIvPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'mIvPlayPause'", ImageView.class);
        this.ivPlayPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvPlayPauseClicked();
            }
        });

        // Display-only views: they are bound as fields and get no click handlers.
        target.mTvTimeCurrent = Utils.findRequiredViewAsType(source, R.id.tv_time_current, "field 'mTvTimeCurrent'", TextView.class);
        target.mSeekBar       = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
        target.mTvTimeTotal   = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'mTvTimeTotal'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_orientation, "field 'mIvOrientation' and method 'onIvOrientationClicked'");
        target.mIvOrientation = Utils.castView(view, R.id.iv_orientation, "field 'mIvOrientation'", ImageView.class);
        this.ivOrientationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvOrientationClicked();
            }
        });

        target.mLlControlBottom = Utils.findRequiredViewAsType(source, R.id.ll_control_bottom, "field 'mLlControlBottom'", LinearLayout.class);
        target.mIvOperation     = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'mIvOperation'", ImageView.class);
        target.mTvOperation     = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        target.mLlOperation     = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'mLlOperation'", LinearLayout.class);

        // The load-error area only has a handler and no field, so it is tracked here just for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_load_error, "method 'onLlLoadErrorClicked'");
        this.llLoadErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlLoadErrorClicked();
            }
        });

    }

    @Override
    public void unbind() {

        PlayerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Every field assigned in the constructor is set to null here, including mIvShare whether
        // or not the view was found.
        target.mTvDefinition    = null;
        target.mRlControlTop    = null;
        target.mIvShare         = null;
        target.mIvPlayPause     = null;
        target.mTvTimeCurrent   = null;
        target.mSeekBar         = null;
        target.mTvTimeTotal     = null;
        target.mIvOrientation   = null;
        target.mLlControlBottom = null;
        target.mIvOperation     = null;
        target.mTvOperation     = null;
        target.mLlOperation     = null;

        this.tvDefinitionView.setOnClickListener(null);
        this.tvDefinitionView = null;

        // Matches the optional lookup: a share listener exists only if the view was found.
        if (this.ivShareView != null) {
            this.ivShareView.setOnClickListener(null);
            this.ivShareView = null;
        }

        this.ivPlayPauseView.setOnClickListener(null);
        this.ivPlayPauseView = null;

        this.ivOrientationView.setOnClickListener(null);
        this.ivOrientationView = null;

        this.llLoadErrorView.setOnClickListener(null);
        this.llLoadErrorView = null;

        // Base cleanup runs last, after this class has released its own references.
        super.unbind();
    }

}
