/*
 * Finds the submit-homework screen's text box, image grid and title by id after the base bindings,
 * and nulls them again on unbind. A missing view or one of the wrong type fails during
 * construction, and a second unbind throws.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class SubmitHomeWorkActivity_ViewBinding extends BaseActivity_ViewBinding {

  private SubmitHomeWorkActivity target;

  public SubmitHomeWorkActivity_ViewBinding(SubmitHomeWorkActivity target) {
    // The window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitHomeWorkActivity_ViewBinding(SubmitHomeWorkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImages'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitHomeWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mEtContent = null;
    target.mRvImages = null;
    target.tvTitle = null;

    super.unbind();
  }
}
