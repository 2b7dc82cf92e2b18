/*
 * Binds the health-record form's rows from a source view. Clicks on the time row and the name row
 * go to onViewClicked, and clicks on the toolbar menu text go to onMenuClicked, each through a
 * debounced listener. The one-argument constructor uses the window's decor view, and the
 * superclass binds the base fields first. unbind nulls the fields and listeners once and throws on
 * a repeat call.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;

public class StudentPHREditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudentPHREditActivity target;

  private View etgCtimeView;

  private View tvgNameView;

  private View viewSource;

  public StudentPHREditActivity_ViewBinding(StudentPHREditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentPHREditActivity_ViewBinding(final StudentPHREditActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails at bind time if an id is missing or the view is not of the declared
    // type.
    target.etgStature = Utils.findRequiredViewAsType(source, R.id.etg_stature, "field 'etgStature'", YLEditTextGroup.class);
    target.etgTemperature = Utils.findRequiredViewAsType(source, R.id.etg_temperature, "field 'etgTemperature'", YLEditTextGroup.class);
    target.etgWeight = Utils.findRequiredViewAsType(source, R.id.etg_weight, "field 'etgWeight'", YLEditTextGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.etg_ctime, "field 'etgCtime' and method 'onViewClicked'");
    target.etgCtime = Utils.castView(view, R.id.etg_ctime, "field 'etgCtime'", YLTextViewGroup.class);
    etgCtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows pass the clicked view itself, so onViewClicked picks the action by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvg_name, "field 'tvgName' and method 'onViewClicked'");
    target.tvgName = Utils.castView(view, R.id.tvg_name, "field 'tvgName'", YLTextViewGroup.class);
    tvgNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The menu text has no field here; its view is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_tv_menu, "method 'onMenuClicked'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentPHREditActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etgStature = null;
    target.etgTemperature = null;
    target.etgWeight = null;
    target.etgCtime = null;
    target.tvgName = null;

    // All three listeners, including the menu's, are cleared so none keeps the activity
    // alive.
    etgCtimeView.setOnClickListener(null);
    etgCtimeView = null;
    tvgNameView.setOnClickListener(null);
    tvgNameView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;

    super.unbind();
  }
}
