/*
 * Binds RegisterActivity's layout with ButterKnife helpers. The constructor fills the activity's
 * view fields by id and attaches click listeners that forward to onTvRelationClicked,
 * onIvScanClicked and onBtnRegisterClicked. The clickable views are also kept in this class's own
 * fields so that unbind can detach their listeners. unbind sets every bound field to null, removes
 * the listeners, then lets the base binding clean up. A second unbind throws
 * IllegalStateException.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.ClearEditViewSingle;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  private View tvRelationView;

  private View ivScanView;

  private View btnRegisterView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, ids are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditViewSingle.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditViewSingle.class);
    target.mEtCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'mEtCardId'", ClearEditViewSingle.class);
    target.mEtRelation = Utils.findRequiredViewAsType(source, R.id.et_relation, "field 'mEtRelation'", EditText.class);
    View view;
    // The relation view is both a field and a click target, so it is found once, cast to TextView
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'mTvRelation' and method 'onTvRelationClicked'");
    target.mTvRelation = Utils.castView(view, R.id.tv_relation, "field 'mTvRelation'", TextView.class);
    tvRelationView = view;
    // DebouncingOnClickListener drops clicks that arrive too close to an earlier one, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRelationClicked();
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditViewSingle.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onIvScanClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvScanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onBtnRegisterClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRegisterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any repeated unbind call.
    this.target = null;

    target.rootView = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtCardId = null;
    target.mEtRelation = null;
    target.mTvRelation = null;
    target.mEtCode = null;

    // Each stored click view has its listener removed, so the views no longer hold callbacks into
    // the activity.
    tvRelationView.setOnClickListener(null);
    tvRelationView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    // The base binding is released last, after this class's own references.
    super.unbind();
  }
}
