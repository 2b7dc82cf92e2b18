/*
 * Binds the fun-play button of FunPlayerActivity on top of the views bound by
 * PlayerActivity_ViewBinding. Debounced clicks on the button go to onBtFunPlayClicked, and unbind
 * undoes this layer before the parent one.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;

public class FunPlayerActivity_ViewBinding extends PlayerActivity_ViewBinding {
  private FunPlayerActivity target;

  private View btFunPlayView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the button lookup fails.
   */
  public FunPlayerActivity_ViewBinding(FunPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FunPlayerActivity_ViewBinding(final FunPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_funPlay, "field 'mBtFunPlay'");
    target.mBtFunPlay = Utils.castView(view, R.id.bt_funPlay, "field 'mBtFunPlay'", Button.class);
    // Kept so unbind can detach the click listener without looking the view up again.
    btFunPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtFunPlayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FunPlayerActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtFunPlay = null;

    btFunPlayView.setOnClickListener(null);
    btFunPlayView = null;

    super.unbind();
  }
}
