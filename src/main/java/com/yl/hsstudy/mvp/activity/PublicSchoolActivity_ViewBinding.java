/*
 * Links the school screen's name label to its view. It also attaches debounced click listeners
 * that call onApplySchoolClicked and onIvBackClicked. On unbind it detaches those listeners and
 * clears every reference it set.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class PublicSchoolActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublicSchoolActivity target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View tvApplySchoolView;
  private View ivBackView;

  public PublicSchoolActivity_ViewBinding(PublicSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicSchoolActivity_ViewBinding(final PublicSchoolActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails if the school_name view is missing or is not a TextView.
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mTvSchoolName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_apply_school, "method 'onApplySchoolClicked'");
    tvApplySchoolView = view;
    // A debouncing listener drops taps that come too quickly after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplySchoolClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublicSchoolActivity target = this.target;
    // A second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSchoolName = null;

    // Each listener is removed before its view reference is dropped, so the view no longer calls
    // back into the activity.
    tvApplySchoolView.setOnClickListener(null);
    tvApplySchoolView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
