/*
 * Looks up the three views of a CommentDialog by id, stores them in its fields, and clears those
 * fields again on unbind. The single-argument constructor searches the dialog window's decor view.
 */
package com.yl.hsstudy.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  public CommentDialog_ViewBinding(CommentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentDialog_ViewBinding(CommentDialog target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field name in the
    // message.
    target.mCancelCheckNote = Utils.findRequiredViewAsType(source, R.id.tv_cancelComment, "field 'mCancelCheckNote'", TextView.class);
    target.mSubmitCheckNote = Utils.findRequiredViewAsType(source, R.id.tv_submitComment, "field 'mSubmitCheckNote'", TextView.class);
    target.mEtCheckNote = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtCheckNote'", EditText.class);
  }

  @Override
  public void unbind() {
    CommentDialog target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelCheckNote = null;
    target.mSubmitCheckNote = null;
    target.mEtCheckNote = null;
  }
}
