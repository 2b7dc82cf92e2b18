/*
 * Binds UploadTaskImageActivity's view fields to layout views by id and routes taps on the release
 * and cancel labels to onTvReleaseClicked and onTvCancelClicked. Each lookup throws an exception
 * naming the field if the view is missing, so the layout must contain every id used here. unbind
 * reverses the work by clearing the fields and both listeners, and a second call throws.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.emoji.MyEmojiView;

import sj.keyboard.widget.EmoticonsEditText;

public class UploadTaskImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private UploadTaskImageActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View tvReleaseView;
  private View cancelView;

  public UploadTaskImageActivity_ViewBinding(UploadTaskImageActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UploadTaskImageActivity_ViewBinding(final UploadTaskImageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EmoticonsEditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'mEmojiView'", MyEmojiView.class);
    View view;
    // The release view is both a field and a click target, so it is found once, cast into the
    // field, and then given a listener.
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
    target.mTvAllow = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvAllow'", TextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'mSwitchButton'", SwitchButton.class);
    // Cancel has no field; the view is kept only so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadTaskImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mRvImage = null;
    target.mEmojiView = null;
    target.mTvRelease = null;
    target.mEtStuName = null;
    target.mRvReleaseType = null;
    target.mTvAllow = null;
    target.mSwitchButton = null;

    // Removing the listeners means the views no longer reach the activity through their click
    // handlers.
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
