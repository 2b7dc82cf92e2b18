/*
 * Binds the views of EditParentByParentActivity's layout to its fields and routes clicks to its
 * handlers, in the ButterKnife binding style. The constructor looks up each required view by id
 * and casts it to the field's type. For the four clickable rows it also attaches a
 * DebouncingOnClickListener that calls the matching click method, and it keeps those views so
 * unbind can detach them. unbind clears the fields and listeners and then lets the base binding
 * release its own.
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

public class EditParentByParentActivity_ViewBinding extends BaseActivity_ViewBinding{

    /**
     * Non-null only between construction and unbind; unbind uses null to detect a second call.
     */
    private EditParentByParentActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View headClickView;
    private View sexClickView;
    private View birthdayClickView;
    private View ismasterClickView;

    public EditParentByParentActivity_ViewBinding(EditParentByParentActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EditParentByParentActivity_ViewBinding(final EditParentByParentActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is absent from the layout, naming
        // both the field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onMIvHeadClicked'");
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        headClickView = view;
        // The debouncing listener ignores rapid repeated taps, so one burst of taps cannot open
        // the image chooser more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvHeadClicked();
            }
        });
        // Views without click handlers are found and cast in a single call, and no reference to
        // them is kept for unbind.
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", YLEditTextGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onMTvSexClicked'");
        target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", YLTextViewGroup.class);
        sexClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvSexClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onMTvBirthdayClicked'");
        target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", YLTextViewGroup.class);
        birthdayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvBirthdayClicked();
            }
        });
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", YLEditTextGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_ismaster, "field 'mTvIsmaster' and method 'onMTvIsmasterClicked'");
        target.mTvIsmaster = Utils.castView(view, R.id.tv_ismaster, "field 'mTvIsmaster'", YLTextViewGroup.class);
        ismasterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvIsmasterClicked();
            }
        });
        target.mTvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'mTvIdType'", YLTextViewGroup.class);
        target.mEditCardid = Utils.findRequiredViewAsType(source, R.id.edit_cardid, "field 'mEditCardid'", YLEditTextGroup.class);
        target.mEditWorkunit = Utils.findRequiredViewAsType(source, R.id.edit_workunit, "field 'mEditWorkunit'", YLEditTextGroup.class);
    }

    @Override
    public void unbind() {
        EditParentByParentActivity target = this.target;
        // A second unbind fails fast here instead of working on fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields stops the activity from holding on to views it no longer owns after
        // unbinding.
        target.mIvHead = null;
        target.mEditName = null;
        target.mTvSex = null;
        target.mTvBirthday = null;
        target.mEditPhone = null;
        target.mTvIsmaster = null;
        target.mTvIdType = null;
        target.mEditCardid = null;
        target.mEditWorkunit = null;

        // The listeners capture target, so removing them keeps the views from holding the activity
        // reachable.
        headClickView.setOnClickListener(null);
        headClickView = null;
        sexClickView.setOnClickListener(null);
        sexClickView = null;
        birthdayClickView.setOnClickListener(null);
        birthdayClickView = null;
        ismasterClickView.setOnClickListener(null);
        ismasterClickView = null;

        // The base binding is released last, after this class has undone everything it set.
        super.unbind();
    }
}
