/*
 * Wires clicks on the change_school view to the fragment's onViewClicked through a debouncing
 * listener, on top of the base view-pager binding. unbind detaches that listener before the base
 * unbind runs. The constructor must run first, and a second unbind throws because target is
 * already null.
 */
package com.yl.hsstudy.mvp.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseViewPagerFragment_ViewBinding;

public class SchoolUnsignFragment_ViewBinding extends BaseViewPagerFragment_ViewBinding {
  private SchoolUnsignFragment target;

  private View view2131296575;

  public SchoolUnsignFragment_ViewBinding(final SchoolUnsignFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.change_school, "method 'onViewClicked'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed so the view no longer holds the fragment through the anonymous
    // class.
    view2131296575.setOnClickListener(null);
    view2131296575 = null;

    super.unbind();
  }
}
