/*
 * Attaches ReviewHomeWorkActivity's avatar, author, web content, reply and review views to their
 * layout ids, using the quoted field names in lookup errors. The submit text view is stored in a
 * field and also wired, through a debouncing listener, to onExaminesClicked. unbind nulls every
 * bound field, removes the submit listener and then runs the base unbind; calling it twice throws.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class ReviewHomeWorkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReviewHomeWorkActivity target;

  private View submitView;

  public ReviewHomeWorkActivity_ViewBinding(ReviewHomeWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviewHomeWorkActivity_ViewBinding(final ReviewHomeWorkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // The reply avatar is bound as a HeadImageView, while ivAvatar is a plain ImageView.
    target.ivReplyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_replyAvatar, "field 'ivReplyAvatar'", HeadImageView.class);
    target.tvReplyAuthor = Utils.findRequiredViewAsType(source, R.id.tv_replyAuthor, "field 'tvReplyAuthor'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_replyContent, "field 'tvReplyContent'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    View view;
    // The description names both the field and the method, because the same view serves both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onExaminesClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExaminesClicked();
      }
    });
    // Each lookup is independent, so these fields can be bound after the click wiring.
    target.etExamines = Utils.findRequiredViewAsType(source, R.id.et_examines, "field 'etExamines'", EditText.class);
    target.rlExamines = Utils.findRequiredViewAsType(source, R.id.rl_examines, "field 'rlExamines'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReviewHomeWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvAuthor = null;
    target.web = null;
    target.ivReplyAvatar = null;
    target.tvReplyAuthor = null;
    target.tvReplyContent = null;
    target.llReply = null;
    target.tvSubmit = null;
    target.etExamines = null;
    target.rlExamines = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // into the activity.
    submitView.setOnClickListener(null);
    submitView = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
