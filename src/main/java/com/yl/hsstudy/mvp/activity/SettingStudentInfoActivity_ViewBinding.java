/*
 * Connects SettingStudentInfoActivity's annotated fields and click method to the views of its
 * layout, and later releases them. The constructor looks up each view by id under source, which is
 * the window's decor view by default, checks its type and stores it in the matching field. Seven
 * views also get a click listener that forwards to onViewClicked, and those views are kept so
 * unbind can detach the listeners. unbind nulls every field, removes every listener and then lets
 * the base class do the same; calling it a second time throws.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;

/**
 * Provides unbinding from {@link SettingStudentInfoActivity} for view binding
 */
public class SettingStudentInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while the bindings are active; unbind sets it to null to mark them as cleared.
   */
  private SettingStudentInfoActivity target;

  /**
   * These references exist only so unbind can remove the listeners set below.
   */
  private View tvSexView;
  private View choseBirthdayView;
  private View choseNationalView;
  private View idTypeSpinnerView;
  private View editCardidView;
  private View editPeopleTypeView;
  private View rlPicView;

  public SettingStudentInfoActivity_ViewBinding(SettingStudentInfoActivity target) {
    // Uses the whole window as the search root, so every id must exist somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SettingStudentInfoActivity_ViewBinding(SettingStudentInfoActivity target, View source) {
    // The base binding handles the BaseActivity fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws an exception whose message includes the
    // quoted description instead of leaving the field null.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", YLEditTextGroup.class);
    target.editOldName = Utils.findRequiredViewAsType(source, R.id.edit_old_name, "field 'editOldName'", YLEditTextGroup.class);
    // The lookup and the cast are separate steps because the raw view is also needed for the
    // listener and for later unbinding.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", YLTextViewGroup.class);
    tvSexView = view;
    // Butter Knife's debouncing listener ignores a repeated click that arrives before the earlier
    // one has been handled, so a double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_birthday, "field 'choseBirthday' and method 'onViewClicked'");
    target.choseBirthday = Utils.castView(view, R.id.chose_birthday, "field 'choseBirthday'", YLTextViewGroup.class);
    choseBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNationality = Utils.findRequiredViewAsType(source, R.id.edit_nationality, "field 'editNationality'", YLEditTextGroup.class);
    view = Utils.findRequiredView(source, R.id.chose_national, "field 'choseNational' and method 'onViewClicked'");
    target.choseNational = Utils.castView(view, R.id.chose_national, "field 'choseNational'", YLTextViewGroup.class);
    choseNationalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSCode = Utils.findRequiredViewAsType(source, R.id.edit_s_code, "field 'editSCode'", YLEditTextGroup.class);
    target.editClassId = Utils.findRequiredViewAsType(source, R.id.edit_class_id, "field 'editClassId'", YLEditTextGroup.class);
    view = Utils.findRequiredView(source, R.id.id_type_spinner, "field 'idTypeSpinner' and method 'onViewClicked'");
    target.idTypeSpinner = Utils.castView(view, R.id.id_type_spinner, "field 'idTypeSpinner'", YLTextViewGroup.class);
    idTypeSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_cardid, "field 'editCardid' and method 'onViewClicked'");
    target.editCardid = Utils.castView(view, R.id.edit_cardid, "field 'editCardid'", YLEditTextGroup.class);
    editCardidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_people_type, "field 'editPeopleType' and method 'onViewClicked'");
    target.editPeopleType = Utils.castView(view, R.id.edit_people_type, "field 'editPeopleType'", YLTextViewGroup.class);
    editPeopleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editResidenceAddr = Utils.findRequiredViewAsType(source, R.id.edit_residence_addr, "field 'editResidenceAddr'", YLEditTextGroup.class);
    target.editInhabitedArea = Utils.findRequiredViewAsType(source, R.id.edit_inhabited_area, "field 'editInhabitedArea'", YLEditTextGroup.class);
    target.editBirthPlace = Utils.findRequiredViewAsType(source, R.id.edit_birth_place, "field 'editBirthPlace'", YLEditTextGroup.class);
    target.editHeight = Utils.findRequiredViewAsType(source, R.id.edit_height, "field 'editHeight'", YLEditTextGroup.class);
    target.editWeight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'editWeight'", YLEditTextGroup.class);
    target.editBloodType = Utils.findRequiredViewAsType(source, R.id.edit_blood_type, "field 'editBloodType'", YLEditTextGroup.class);
    target.editAllergy = Utils.findRequiredViewAsType(source, R.id.edit_allergy, "field 'editAllergy'", YLEditTextGroup.class);
    target.editAvoid = Utils.findRequiredViewAsType(source, R.id.edit_avoid, "field 'editAvoid'", YLEditTextGroup.class);
    target.editAnamnesis = Utils.findRequiredViewAsType(source, R.id.edit_anamnesis, "field 'editAnamnesis'", YLEditTextGroup.class);
    target.editInterests = Utils.findRequiredViewAsType(source, R.id.edit_interests, "field 'editInterests'", YLEditTextGroup.class);
    // This view has no field; it is bound only for its click handler, which opens the avatar
    // picker.
    view = Utils.findRequiredView(source, R.id.rl_pic, "method 'onViewClicked'");
    rlPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingStudentInfoActivity target = this.target;
    // Guards against a second unbind after the target reference has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails fast at the check
    // above.
    this.target = null;

    target.mIvHead = null;
    target.editName = null;
    target.editOldName = null;
    target.tvSex = null;
    target.choseBirthday = null;
    target.editNationality = null;
    target.choseNational = null;
    target.editSCode = null;
    target.editClassId = null;
    target.idTypeSpinner = null;
    target.editCardid = null;
    target.editPeopleType = null;
    target.editResidenceAddr = null;
    target.editInhabitedArea = null;
    target.editBirthPlace = null;
    target.editHeight = null;
    target.editWeight = null;
    target.editBloodType = null;
    target.editAllergy = null;
    target.editAvoid = null;
    target.editAnamnesis = null;
    target.editInterests = null;

    // Removing each listener drops its reference to the activity, so a leftover view cannot call
    // onViewClicked.
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    choseBirthdayView.setOnClickListener(null);
    choseBirthdayView = null;
    choseNationalView.setOnClickListener(null);
    choseNationalView = null;
    idTypeSpinnerView.setOnClickListener(null);
    idTypeSpinnerView = null;
    editCardidView.setOnClickListener(null);
    editCardidView = null;
    editPeopleTypeView.setOnClickListener(null);
    editPeopleTypeView = null;
    rlPicView.setOnClickListener(null);
    rlPicView = null;

    // The base class releases its own bindings last, after this class's fields are already null.
    super.unbind();
  }
}
