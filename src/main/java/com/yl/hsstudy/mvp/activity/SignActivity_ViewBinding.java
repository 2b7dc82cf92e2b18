/*
 * Links SignActivity's layout views to its fields and click methods, and removes those links on
 * unbind. The constructor finds each view by id with ButterKnife's required lookups, which throw
 * if the id is missing or the view has the wrong type. It wraps each click in a
 * DebouncingOnClickListener that calls the matching activity method. Clickable views are kept in
 * their own fields so that unbind can detach their listeners, and unbind can run only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.RatioImageView;
import com.yl.hsstudy.widget.calendar.view.MonthPager;

public class SignActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity that receives the bindings; setting it to null in unbind marks the bindings as
   * cleared.
   */
  private SignActivity target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View signInClickView;
  private View signOutClickView;
  private View nextClickView;
  private View proClickView;

  public SignActivity_ViewBinding(SignActivity activity) {
    // The window's decor view is the root from which every id is looked up.
    this(activity, activity.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(SignActivity target, View source) {
    // The base class binds its own views before this class binds SignActivity's.
    super(target, source);

    this.target = target;

    View view;
    // The quoted text is used only in the error message when the lookup fails.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendarView'", MonthPager.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
    // iv_sign_in is both a field and a click target, so it is found once as a plain View and then
    // cast to RatioImageView.
    view = Utils.findRequiredView(source, R.id.iv_sign_in, "field 'mIvSignIn' and method 'onMIvSignInClicked'");
    target.mIvSignIn = Utils.castView(view, R.id.iv_sign_in, "field 'mIvSignIn'", RatioImageView.class);
    signInClickView = view;
    // The debouncing listener keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvSignInClicked();
      }
    });
    target.mTvSignOut = Utils.findRequiredViewAsType(source, R.id.tv_sign_out, "field 'mTvSignOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_out, "field 'mIvSignOut' and method 'onMIvSignOutClicked'");
    target.mIvSignOut = Utils.castView(view, R.id.iv_sign_out, "field 'mIvSignOut'", RatioImageView.class);
    signOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvSignOutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onMIvNextClicked'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvNextClicked();
      }
    });
    // iv_pro is bound only to a method, with no field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.iv_pro, "method 'onMIvProClicked'");
    proClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvProClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws instead of failing on the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds references to the views.
    target.mCalendarView = null;
    target.mTvTime = null;
    target.mTvSignIn = null;
    target.mIvSignIn = null;
    target.mTvSignOut = null;
    target.mIvSignOut = null;
    target.mIvNext = null;

    // Each listener is removed before its reference is dropped, so the view stops calling into the
    // activity.
    signInClickView.setOnClickListener(null);
    signInClickView = null;
    signOutClickView.setOnClickListener(null);
    signOutClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    proClickView.setOnClickListener(null);
    proClickView = null;

    // Base bindings are cleared last, after this class's own bindings.
    super.unbind();
  }
}
