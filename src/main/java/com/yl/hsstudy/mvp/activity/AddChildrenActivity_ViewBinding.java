/*
 * Connects AddChildrenActivity's six view fields to their layout ids and routes clicks on the
 * relation row and the send button to onViewClicked. The two clickable views are also kept here so
 * that unbind can remove their listeners after the activity's fields have been nulled.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;

import sj.keyboard.widget.EmoticonsEditText;

public class AddChildrenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddChildrenActivity target;

  /**
   * Held separately because unbind nulls the target's fields but still needs these views to detach
   * listeners.
   */
  private View tvRelationView;
  private View sendBtnView;

  public AddChildrenActivity_ViewBinding(AddChildrenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddChildrenActivity_ViewBinding(AddChildrenActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same found view serves as the tvRelation field and as the click source; a missing id or
    // wrong type throws with the quoted description.
    target.tvRelation = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation' and method 'onViewClicked'"), R.id.tv_relation, "field 'tvRelation'", YLTextViewGroup.class);
    tvRelationView = view;
    // The debouncing listener drops a second click arriving right after the first, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", YLEditTextGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EmoticonsEditText.class);
    target.sendBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'"), R.id.send_btn, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNo = Utils.findRequiredViewAsType(source, R.id.edit_no, "field 'editNo'", YLEditTextGroup.class);
    target.parentName = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'parentName'", YLEditTextGroup.class);
  }

  @Override
  public void unbind() {
    AddChildrenActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRelation = null;
    target.editName = null;
    target.etContent = null;
    target.sendBtn = null;
    target.editNo = null;
    target.parentName = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    tvRelationView.setOnClickListener(null);
    tvRelationView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;

    super.unbind();
  }
}
