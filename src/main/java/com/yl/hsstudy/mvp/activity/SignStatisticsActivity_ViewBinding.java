/*
 * Binds the six header TextViews of SignStatisticsActivity by id, after the base list binding has
 * done its own work, and clears them on unbind. Each lookup is required, so a layout that lacks
 * one of these ids, or has a view of another type under it, fails in the constructor. No click
 * handlers are bound here, so unbind only nulls the fields, and calling it a second time throws.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseListActivity_ViewBinding;

public class SignStatisticsActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private SignStatisticsActivity target;

  public SignStatisticsActivity_ViewBinding(SignStatisticsActivity activity) {
    // The window's decor view is the root from which every id is looked up.
    this(activity, activity.getWindow().getDecorView());
  }

  public SignStatisticsActivity_ViewBinding(SignStatisticsActivity target, View source) {
    // The base list binding runs first and handles the list views.
    super(target, source);

    this.target = target;

    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'mTvClassName'", TextView.class);
    target.mTvTeacherCharge = Utils.findRequiredViewAsType(source, R.id.tv_teacherCharge, "field 'mTvTeacherCharge'", TextView.class);
    target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_classNum, "field 'mTvClassNum'", TextView.class);
    target.mTvRealNum = Utils.findRequiredViewAsType(source, R.id.tv_realNum, "field 'mTvRealNum'", TextView.class);
    target.mTvLeaveNum = Utils.findRequiredViewAsType(source, R.id.tv_leaveNum, "field 'mTvLeaveNum'", TextView.class);
    target.mTvNoNum = Utils.findRequiredViewAsType(source, R.id.tv_noNumber, "field 'mTvNoNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SignStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the exception above.
    this.target = null;

    target.mTvClassName = null;
    target.mTvTeacherCharge = null;
    target.mTvClassNum = null;
    target.mTvRealNum = null;
    target.mTvLeaveNum = null;
    target.mTvNoNum = null;

    // Base list bindings are released only after this class's fields are nulled.
    super.unbind();
  }
}
