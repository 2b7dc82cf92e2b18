/*
 * Connects EditParentByTeacherActivity's fields to views in its layout and routes clicks on six of
 * those views to the activity's handler methods. The constructor looks up each required view in
 * source and stores it in a target field. For clickable views it also keeps the view in a private
 * field, so a listener can be attached now and removed later. unbind reverses this and must run at
 * most once; afterwards the activity's view fields are null and the six views no longer hold
 * listeners that reference the activity.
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

public class EditParentByTeacherActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled in here. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private EditParentByTeacherActivity target;

    /**
     * Views that received click listeners, kept only so unbind can detach those listeners; the
     * other bound views need no such field.
     */
    private View view2131297062;
    private View view2131298196;
    private View view2131298033;
    private View view2131298106;
    private View view2131298133;
    private View view2131298151;

    /**
     * Uses the window's decor view as the search root, so every lookup covers the activity's whole
     * view tree; the window must already hold the inflated layout.
     */
    public EditParentByTeacherActivity_ViewBinding(EditParentByTeacherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditParentByTeacherActivity_ViewBinding(final EditParentByTeacherActivity target, View source) {
        // The base binding is constructed first, as Java requires, before any of this class's
        // lookups.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in the message; castView then throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onMIvHeadClicked'");
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        view2131297062 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // debounced, so a quick double tap calls onMIvHeadClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvHeadClicked();
            }
        });
        // Fields with no click handler are looked up and cast in one call and are not kept in a
        // private view field.
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", YLEditTextGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onMTvSexClicked'");
        target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", YLTextViewGroup.class);
        view2131298196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvSexClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onMTvBirthdayClicked'");
        target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", YLTextViewGroup.class);
        view2131298033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvBirthdayClicked();
            }
        });
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", YLEditTextGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_ismaster, "field 'mTvIsmaster' and method 'onMTvIsmasterClicked'");
        target.mTvIsmaster = Utils.castView(view, R.id.tv_ismaster, "field 'mTvIsmaster'", YLTextViewGroup.class);
        view2131298106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvIsmasterClicked();
            }
        });
        target.mEditCountry = Utils.findRequiredViewAsType(source, R.id.edit_country, "field 'mEditCountry'", YLEditTextGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_national, "field 'mTvNational' and method 'onMTvNationalClicked'");
        target.mTvNational = Utils.castView(view, R.id.tv_national, "field 'mTvNational'", YLTextViewGroup.class);
        view2131298133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvNationalClicked();
            }
        });
        // The only YLTextViewGroup here that is bound without a click handler.
        target.mTvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'mTvIdType'", YLTextViewGroup.class);
        target.mEditCardid = Utils.findRequiredViewAsType(source, R.id.edit_cardid, "field 'mEditCardid'", YLEditTextGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_people_type, "field 'mTvPeopleType' and method 'onMTvPeopleTypeClicked'");
        target.mTvPeopleType = Utils.castView(view, R.id.tv_people_type, "field 'mTvPeopleType'", YLTextViewGroup.class);
        view2131298151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvPeopleTypeClicked();
            }
        });
        target.mEditWorkunit = Utils.findRequiredViewAsType(source, R.id.edit_workunit, "field 'mEditWorkunit'", YLEditTextGroup.class);
        target.mEditResidenceAddr = Utils.findRequiredViewAsType(source, R.id.edit_residence_addr, "field 'mEditResidenceAddr'", YLEditTextGroup.class);
        target.mEditInhabitedArea = Utils.findRequiredViewAsType(source, R.id.edit_inhabited_area, "field 'mEditInhabitedArea'", YLEditTextGroup.class);
    }

    @Override
    public void unbind() {
        // Reads target and nulls it first, so a repeated call fails with IllegalStateException
        // instead of clearing twice.
        EditParentByTeacherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer references any of its bound views.
        target.mIvHead = null;
        target.mEditName = null;
        target.mTvSex = null;
        target.mTvBirthday = null;
        target.mEditPhone = null;
        target.mTvIsmaster = null;
        target.mEditCountry = null;
        target.mTvNational = null;
        target.mTvIdType = null;
        target.mEditCardid = null;
        target.mTvPeopleType = null;
        target.mEditWorkunit = null;
        target.mEditResidenceAddr = null;
        target.mEditInhabitedArea = null;

        // Removing the listeners matters because each one captured target; left in place, a view
        // would keep the activity reachable.
        view2131297062.setOnClickListener(null);
        view2131297062 = null;
        view2131298196.setOnClickListener(null);
        view2131298196 = null;
        view2131298033.setOnClickListener(null);
        view2131298033 = null;
        view2131298106.setOnClickListener(null);
        view2131298106 = null;
        view2131298133.setOnClickListener(null);
        view2131298133 = null;
        view2131298151.setOnClickListener(null);
        view2131298151 = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
