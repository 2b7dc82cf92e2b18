/*
 * Binds TeacherSignInActivity's calendar, arrow, text and list fields from a source view by id,
 * and routes the two arrow clicks to the activity. The constructor runs once per binding and
 * unbind undoes it. unbind must be called at most once, because a second call throws.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.calendar.view.MonthPager;

public class TeacherSignInActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeacherSignInActivity target;

  private View ivNextView;

  private View ivProView;

  @UiThread
  public TeacherSignInActivity_ViewBinding(TeacherSignInActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherSignInActivity_ViewBinding(final TeacherSignInActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequired helpers throw when the id is missing or the view has the wrong
    // type, and the quoted text names the member in that error.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendarView'", MonthPager.class);
    View view;
    // iv_next is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onMIvNextClicked'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    ivNextView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has run
    // again, so one burst of taps moves only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvNextClicked();
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCurDate = Utils.findRequiredViewAsType(source, R.id.tv_curDate, "field 'mTvCurDate'", TextView.class);
    target.mTvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_signNum, "field 'mTvSignNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // iv_pro only has a click handler, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_pro, "method 'onMIvProClicked'");
    ivProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvProClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeacherSignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mCalendarView = null;
    target.mIvNext = null;
    target.mTvTime = null;
    target.mTvCurDate = null;
    target.mTvSignNum = null;
    target.mRecyclerView = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivProView.setOnClickListener(null);
    ivProView = null;

    super.unbind();
  }
}
