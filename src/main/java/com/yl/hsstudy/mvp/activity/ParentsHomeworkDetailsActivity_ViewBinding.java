/*
 * Binds the homework details screen with ButterKnife. It binds the header views, both web views,
 * the submit button, the answer block and the reply block into the activity's fields. It also
 * wires a debounced click listener that calls onSubmitClicked. unbind clears everything and can
 * run only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class ParentsHomeworkDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Non-null while bound. unbind sets it to null so a second unbind is detected.
     */
    private ParentsHomeworkDetailsActivity target;

    /**
     * The submit button view, held so unbind can remove its listener.
     */
    private View view7f090114;

    @UiThread
    public ParentsHomeworkDetailsActivity_ViewBinding(ParentsHomeworkDetailsActivity target) {
        // The one-argument form searches the whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParentsHomeworkDetailsActivity_ViewBinding(ParentsHomeworkDetailsActivity target, View source) {
        // The base binding sets up its own views first.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the view is missing or has the wrong
        // type.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.web1 = Utils.findRequiredViewAsType(source, R.id.web1, "field 'web1'", WebView.class);
        target.web2 = Utils.findRequiredViewAsType(source, R.id.web2, "field 'web2'", WebView.class);
        // The submit button is found once, then cast for the btnSubmit field and kept for the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f090114 = view;
        // The debounced listener keeps a quick double tap from opening the submit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClicked();
            }
        });
        target.ivAnswerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_answerAvatar, "field 'ivAnswerAvatar'", ImageView.class);
        target.tvAnswerAuthor = Utils.findRequiredViewAsType(source, R.id.tv_answerAuthor, "field 'tvAnswerAuthor'", TextView.class);
        target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answerTime, "field 'tvAnswerTime'", TextView.class);
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
        target.ivReplyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_replyAvatar, "field 'ivReplyAvatar'", ImageView.class);
        target.tvReplyAuthor = Utils.findRequiredViewAsType(source, R.id.tv_replyAuthor, "field 'tvReplyAuthor'", TextView.class);
        target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_replyContent, "field 'tvReplyContent'", TextView.class);
        target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ParentsHomeworkDetailsActivity target = this.target;
        // A second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views.
        target.ivAvatar = null;
        target.tvAuthor = null;
        target.tvObject = null;
        target.tvTime = null;
        target.web1 = null;
        target.web2 = null;
        target.btnSubmit = null;
        target.ivAnswerAvatar = null;
        target.tvAnswerAuthor = null;
        target.tvAnswerTime = null;
        target.llAnswer = null;
        target.ivReplyAvatar = null;
        target.tvReplyAuthor = null;
        target.tvReplyContent = null;
        target.llReply = null;

        // Removing the listener breaks its reference back to the activity.
        view7f090114.setOnClickListener(null);
        view7f090114 = null;

        // The base binding is released last.
        super.unbind();
    }
}
