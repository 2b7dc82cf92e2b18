/*
 * Binds SignTableActivity's calendar, header texts and list from a source view, and wires the next
 * and previous arrows to its paging methods through debounced click listeners. The single-argument
 * constructor uses the window's decor view as the source, and the superclass binds the base fields
 * first. unbind nulls every field and listener and may run only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.calendar.view.MonthPager;

public class SignTableActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind clears this field, which is how a second unbind is detected.
   */
  private SignTableActivity target;

  private View ivNextView;

  private View ivProView;

  public SignTableActivity_ViewBinding(SignTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignTableActivity_ViewBinding(final SignTableActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so the layout and these fields must stay in step.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendarView'", MonthPager.class);
    View view;
    // iv_next is both a field and a click target, so the view is also kept in ivNextView to remove
    // its listener on unbind.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onMIvNextClicked'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    ivNextView = view;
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
    // iv_pro has no field, only the click handler.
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
    SignTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mIvNext = null;
    target.mTvTime = null;
    target.mTvCurDate = null;
    target.mTvSignNum = null;
    target.mRecyclerView = null;

    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivProView.setOnClickListener(null);
    ivProView = null;

    super.unbind();
  }
}
