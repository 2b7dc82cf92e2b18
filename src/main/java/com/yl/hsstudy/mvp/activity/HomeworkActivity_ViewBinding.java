/*
 * Binds the release row of HomeworkActivity and routes its debounced clicks to onLlReleaseClicked.
 * On unbind it removes that listener and nulls the field before releasing the base binding.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class HomeworkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeworkActivity target;

  private View llReleaseView;

  public HomeworkActivity_ViewBinding(HomeworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkActivity_ViewBinding(final HomeworkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks ll_release; the cast after it throws if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'mLlRelease' and method 'onLlReleaseClicked'");
    target.mLlRelease = Utils.castView(view, R.id.ll_release, "field 'mLlRelease'", LinearLayout.class);
    // Stored so unbind can clear the listener even after the activity's field is nulled.
    llReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlReleaseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRelease = null;

    llReleaseView.setOnClickListener(null);
    llReleaseView = null;

    super.unbind();
  }
}
