/*
 * Binds PersonVoteDetailActivity's web view and vote button from a root view and wires the button
 * to onVote through a debounced listener. unbind reverses this and throws if it is called a second
 * time.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.ProgressWebView;

public class PersonVoteDetailActivity_ViewBinding
    extends BaseActivity_ViewBinding {

    private PersonVoteDetailActivity target;

    private View btVoteView;

    public PersonVoteDetailActivity_ViewBinding(PersonVoteDetailActivity target) {
        // The decor view is used as root, so the activity's content view has to be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PersonVoteDetailActivity_ViewBinding(
        final PersonVoteDetailActivity target, View source) {

        super(target, source);

        this.target = target;

        target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", ProgressWebView.class);

        // The vote button is looked up once and used both for the btVote field and for the click
        // handler.
        View view = Utils.findRequiredView(source, R.id.bt_vote, "field 'btVote' and method 'onVote'");
        target.btVote = Utils.castView(view, R.id.bt_vote, "field 'btVote'", Button.class);
        this.btVoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVote();
            }
        });

    }

    @Override
    public void unbind() {

        PersonVoteDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mWvContent = null;

        target.btVote = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        this.btVoteView.setOnClickListener(null);
        this.btVoteView = null;

        super.unbind();
    }

}
