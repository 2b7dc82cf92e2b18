/*
 * Wires the homework details screen to its layout. The constructor looks up each view by id,
 * stores it in the matching field, and sends clicks on both tab containers to onViewClicked
 * through debouncing listeners. unbind undoes all of this exactly once.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class TeacherHomeworkDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null on unbind; a null value means the bindings were already cleared.
   */
  private TeacherHomeworkDetailsActivity target;

  /**
   * Both tab containers are kept so unbind can detach their listeners.
   */
  private View view2131297227;

  private View view2131297264;

  @UiThread
  public TeacherHomeworkDetailsActivity_ViewBinding(TeacherHomeworkDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherHomeworkDetailsActivity_ViewBinding(TeacherHomeworkDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has a
    // different type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvHaveSubmit = Utils.findRequiredViewAsType(source, R.id.tv_haveSubmit, "field 'tvHaveSubmit'", TextView.class);
    // Kept as a plain View because only its background color changes.
    target.vHaveSubmit = Utils.findRequiredView(source, R.id.v_haveSubmit, "field 'vHaveSubmit'");
    target.tvUnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_unSubmit, "field 'tvUnSubmit'", TextView.class);
    target.vUnSubmit = Utils.findRequiredView(source, R.id.v_unSubmit, "field 'vUnSubmit'");
    view = Utils.findRequiredView(source, R.id.ll_haveSubmit, "method 'onViewClicked'");
    view2131297227 = view;
    // Both tabs route to the same onViewClicked, which tells them apart by view id; rapid repeat
    // taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unSubmit, "method 'onViewClicked'");
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherHomeworkDetailsActivity target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvAuthor = null;
    target.tvObject = null;
    target.tvTime = null;
    target.web = null;
    target.mRv = null;
    target.tvHaveSubmit = null;
    target.vHaveSubmit = null;
    target.tvUnSubmit = null;
    target.vUnSubmit = null;

    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;

    // The base class clears its own bindings last, after this screen's fields and listeners.
    super.unbind();
  }
}
