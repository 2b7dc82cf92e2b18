/*
 * Wires the attendance screen to its layout: the calendar pager, text views and list go into
 * fields. The next arrow is both a field and a click target, and the previous arrow only a click
 * target. Both arrows call the screen's handlers through debouncing listeners, and unbind clears
 * everything exactly once.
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

public class TeacherSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null on unbind; a null value means the bindings were already cleared.
   */
  private TeacherSignActivity target;

  /**
   * The two arrow views are kept so unbind can detach their listeners.
   */
  private View view2131297080;

  private View view2131297093;

  @UiThread
  public TeacherSignActivity_ViewBinding(TeacherSignActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherSignActivity_ViewBinding(TeacherSignActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendarView'", MonthPager.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onMIvNextClicked'");
    // The same found view is cast for the ImageView field, so the field and the click target are
    // one view.
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    view2131297080 = view;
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
    // The previous arrow has no field; this reference exists only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_pro, "method 'onMIvProClicked'");
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvProClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeacherSignActivity target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mIvNext = null;
    target.mTvTime = null;
    target.mTvCurDate = null;
    target.mTvSignNum = null;
    target.mRecyclerView = null;

    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;

    // The base class clears its own bindings last, after this screen's fields and listeners.
    super.unbind();
  }
}
