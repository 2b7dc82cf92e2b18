/*
 * Finds AddHomeworkActivity's title, subject, content and image-list views and makes subject-row
 * clicks call onSubjectOnClicked. unbind nulls the four fields, removes the listener and then
 * defers to the base binding.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;

public class AddHomeworkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddHomeworkActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's mTvSubject has been nulled.
   */
  private View tvSubjectView;

  public AddHomeworkActivity_ViewBinding(AddHomeworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddHomeworkActivity_ViewBinding(AddHomeworkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", YLEditTextGroup.class);
    // The found view is both the mTvSubject field and the debounced click source; a missing id or
    // wrong type throws with the quoted description.
    target.mTvSubject = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_subject, "field 'mTvSubject' and method 'onSubjectOnClicked'"), R.id.tv_subject, "field 'mTvSubject'", YLTextViewGroup.class);
    tvSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubjectOnClicked();
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // The layout id rv_image fills mRvImages, which initView later gives its grid manager and
    // adapter.
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddHomeworkActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mTvSubject = null;
    target.mEtContent = null;
    target.mRvImages = null;

    tvSubjectView.setOnClickListener(null);
    tvSubjectView = null;

    super.unbind();
  }
}
