/*
 * Finds the teacher score-detail screen's seven views by id in the given root and assigns them to
 * the activity's fields. Utils.findRequiredViewAsType throws if a view is missing or has the wrong
 * type. The one-argument constructor uses the window's decor view as the root. unbind releases all
 * of them, then hands off to BaseActivity_ViewBinding.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class ScoreDetailsForTeacherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScoreDetailsForTeacherActivity target;

  public ScoreDetailsForTeacherActivity_ViewBinding(ScoreDetailsForTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreDetailsForTeacherActivity_ViewBinding(ScoreDetailsForTeacherActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    target.clAverage = Utils.findRequiredViewAsType(source, R.id.clAverage, "field 'clAverage'", ConstraintLayout.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'rvSort'", RecyclerView.class);
    // The field is named spinner, but the view id it binds is subjectSpinner. Renaming either side
    // must keep this line in step.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.subjectSpinner, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    ScoreDetailsForTeacherActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
    target.tvClassName = null;
    target.tvExamName = null;
    target.clAverage = null;
    target.rvDetail = null;
    target.rvSort = null;
    target.spinner = null;

    // The base class's own bindings are cleared only after this class's fields are set to null.
    super.unbind();
  }
}
