/*
 * Binds UploadImageActivity's views by id when constructed: the content editor, the image and type
 * lists, the emoji panel, the student name field and the release text. Release and cancel each get
 * a debounced click listener that calls onTvReleaseClicked or onTvCancelClicked. unbind nulls
 * every bound field, detaches both listeners and then runs the base class unbind.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.emoji.MyEmojiView;

import sj.keyboard.widget.EmoticonsEditText;

public class UploadImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadImageActivity target;

  /**
   * The release and cancel views are kept only so unbind can remove their listeners.
   */
  private View tvReleaseView;

  private View tvCancelView;

  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity target) {
    // Without an explicit root, the window's decor view is searched, and the required lookups
    // below throw if an id is missing from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadImageActivity_ViewBinding(final UploadImageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EmoticonsEditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'mEmojiView'", MyEmojiView.class);
    // tv_release is looked up once and used both as the mTvRelease field, cast to TextView, and as
    // the click target.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'mTvRelease' and method 'onTvReleaseClicked'");
    target.mTvRelease = Utils.castView(view, R.id.tv_release, "field 'mTvRelease'", TextView.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvReleaseClicked();
      }
    });
    target.mEtStuName = Utils.findRequiredViewAsType(source, R.id.et_stu_name, "field 'mEtStuName'", EditText.class);
    target.mRvReleaseType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvReleaseType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadImageActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mRvImage = null;
    target.mEmojiView = null;
    target.mTvRelease = null;
    target.mEtStuName = null;
    target.mRvReleaseType = null;

    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    super.unbind();
  }
}
