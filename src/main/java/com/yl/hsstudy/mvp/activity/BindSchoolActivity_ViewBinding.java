/*
 * Binds the edit text, image grid, emoji view and release button of the bind-school layout into
 * BindSchoolActivity, and routes release clicks to onTvReleaseClicked. unbind clears the fields
 * and the listener. Each lookup throws if the id is missing or has the wrong type.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.emoji.MyEmojiView;

import sj.keyboard.widget.EmoticonsEditText;

public class BindSchoolActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private BindSchoolActivity target;

    private View tvReleaseView;

    public BindSchoolActivity_ViewBinding(BindSchoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindSchoolActivity_ViewBinding(final BindSchoolActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EmoticonsEditText.class);
        target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
        // The custom MyEmojiView type is checked here, so a layout using another view class fails
        // at bind time.
        target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'mEmojiView'", MyEmojiView.class);
        // One lookup provides both the mTvRelease field and the view that gets the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_release, "field 'mTvRelease' and method 'onTvReleaseClicked'");
        target.mTvRelease = Utils.castView(view, R.id.tv_release, "field 'mTvRelease'", TextView.class);
        tvReleaseView = view;
        // Repeated taps are debounced before reaching onTvReleaseClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvReleaseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BindSchoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;
        target.mRvImage = null;
        target.mEmojiView = null;
        target.mTvRelease = null;

        // The listener is detached so the view no longer references the activity.
        tvReleaseView.setOnClickListener(null);
        tvReleaseView = null;

        super.unbind();
    }
}
