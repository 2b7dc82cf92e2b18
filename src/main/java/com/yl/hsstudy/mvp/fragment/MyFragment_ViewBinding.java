/*
 * Binds MyFragment's views from the inflated layout and wires its click handlers, then undoes all
 * of it in unbind. The constructor first lets the base binding handle inherited views. It then
 * looks up each required view by id, casts it to the field's type and stores it on the fragment.
 * Six views also get a click listener that calls back into the fragment, and those views are kept
 * in fields here so unbind can detach their listeners. unbind runs after the constructor and may
 * run only once: it clears the fragment's fields, removes the listeners, then calls the base
 * unbind.
 */
package com.yl.hsstudy.mvp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseViewPagerFragment_ViewBinding;

public class MyFragment_ViewBinding extends BaseViewPagerFragment_ViewBinding {
  private MyFragment target;

  /**
   * The six View fields hold the clickable views only so unbind can remove their listeners; the
   * fragment's own fields are nulled separately.
   */
  private View fenNumView;

  private View picHeadView;

  private View changeDoubleView;

  private View mIvScanView;

  private View ewmView;

  private View settingView;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.fen_num, "field 'fenNum' and method 'onFansClicked'");
    target.fenNum = Utils.castView(view, R.id.fen_num, "field 'fenNum'", TextView.class);
    fenNumView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a rapid double tap calls onFansClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_head, "field 'picHead' and method 'onIvHeadClicked'");
    target.picHead = Utils.castView(view, R.id.pic_head, "field 'picHead'", ImageView.class);
    picHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHeadClicked();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_double, "field 'changeDouble' and method 'onChangeDoubleClicked'");
    target.changeDouble = Utils.castView(view, R.id.change_double, "field 'changeDouble'", Button.class);
    changeDoubleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeDoubleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.btn_scan, "field 'mIvScan'", ImageButton.class);
    mIvScanView = view;
    // btn_scan, btn_ewm and btn_setting all call the same onViewClicked, passing the tapped view
    // so the handler receives which of the three it was.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_ewm and btn_setting are bound only for clicks; no fragment field receives them, so they
    // are cleared only here in unbind.
    view = Utils.findRequiredView(source, R.id.btn_ewm, "method 'onViewClicked'");
    ewmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.fenNum = null;
    target.picHead = null;
    target.name = null;
    target.content = null;
    target.changeDouble = null;
    target.mIvScan = null;

    fenNumView.setOnClickListener(null);
    fenNumView = null;
    picHeadView.setOnClickListener(null);
    picHeadView = null;
    changeDoubleView.setOnClickListener(null);
    changeDoubleView = null;
    mIvScanView.setOnClickListener(null);
    mIvScanView = null;
    ewmView.setOnClickListener(null);
    ewmView = null;
    settingView.setOnClickListener(null);
    settingView = null;

    // The base unbind runs last, after this class has cleared its own references.
    super.unbind();
  }
}
