/*
 * Binds AttendanceActivity's header texts, four SignView slots, time and fence labels and root
 * FrameLayout by resource ID, and wires each slot to its click handler through debouncing
 * listeners. The activity's handlers are protected and reachable here because both classes share a
 * package. unbind clears every field, removes the four listeners and may run only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.SignView;

public class AttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind so a second call can be detected.
   */
  private AttendanceActivity target;

  /**
   * One per clickable slot, held so unbind can remove the listeners.
   */
  private View viewAmStart;
  private View viewAmOff;
  private View viewPmStart;
  private View viewPmOff;

  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    // The decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType throws, naming the quoted field, if the ID is absent or the view
    // has another type.
    target.mIvHead = Utils.findRequiredViewAsType(source,
            R.id.iv_head, "field 'mIvHead'", HeadImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source,
            R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source,
            R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvSchoolName = Utils.findRequiredViewAsType(source,
            R.id.tv_schoolName, "field 'mTvSchoolName'", TextView.class);
    // A slot is found once and used twice: castView stores it as a SignView field, and the same
    // view gets the click listener.
    view = Utils.findRequiredView(source,
            R.id.rl_amStart, "field 'mRLAmStart' and method 'onAmStartClicked'");
    target.mRLAmStart = Utils.castView(view,
            R.id.rl_amStart, "field 'mRLAmStart'", SignView.class);
    viewAmStart = view;
    // Debounces repeated taps before calling onAmStartClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmStartClicked();
      }
    });
    view = Utils.findRequiredView(source,
            R.id.rl_amOff, "field 'mRLAmOff' and method 'onAmOffClicked'");
    target.mRLAmOff = Utils.castView(view,
            R.id.rl_amOff, "field 'mRLAmOff'", SignView.class);
    viewAmOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmOffClicked();
      }
    });
    view = Utils.findRequiredView(source,
            R.id.rl_pmStart, "field 'mRLPmStart' and method 'onPmStartClicked'");
    target.mRLPmStart = Utils.castView(view,
            R.id.rl_pmStart, "field 'mRLPmStart'", SignView.class);
    viewPmStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPmStartClicked();
      }
    });
    view = Utils.findRequiredView(source,
            R.id.rl_pmOff, "field 'mRLPmOff' and method 'onPmOffClicked'");
    target.mRLPmOff = Utils.castView(view,
            R.id.rl_pmOff, "field 'mRLPmOff'", SignView.class);
    viewPmOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPmOffClicked();
      }
    });
    target.mTvAmTime = Utils.findRequiredViewAsType(source,
            R.id.tv_amTime, "field 'mTvAmTime'", TextView.class);
    target.mTvPmTime = Utils.findRequiredViewAsType(source,
            R.id.tv_pmTime, "field 'mTvPmTime'", TextView.class);
    target.mTvElectronicFence = Utils.findRequiredViewAsType(source,
            R.id.tv_electronicFence, "field 'mTvElectronicFence'", TextView.class);
    // mFramLayout is bound to the view with ID rootView.
    target.mFramLayout = Utils.findRequiredViewAsType(source,
            R.id.rootView, "field 'mFramLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are nulled so the activity holds no views after unbinding.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvDay = null;
    target.mTvSchoolName = null;
    target.mRLAmStart = null;
    target.mRLAmOff = null;
    target.mRLPmStart = null;
    target.mRLPmOff = null;
    target.mTvAmTime = null;
    target.mTvPmTime = null;
    target.mTvElectronicFence = null;
    target.mFramLayout = null;

    // Only these four views were given listeners, so only they are cleared before being dropped.
    viewAmStart.setOnClickListener(null);
    viewAmStart = null;
    viewAmOff.setOnClickListener(null);
    viewAmOff = null;
    viewPmStart.setOnClickListener(null);
    viewPmStart = null;
    viewPmOff.setOnClickListener(null);
    viewPmOff = null;

    // Base bindings are released last.
    super.unbind();
  }
}
