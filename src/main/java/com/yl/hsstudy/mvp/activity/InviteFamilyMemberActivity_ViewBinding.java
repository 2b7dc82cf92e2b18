/*
 * Links InviteFamilyMemberActivity to its layout. The constructor stores the five required views
 * in its fields and connects two debouncing click listeners, the relation row to onRelationClick
 * and the send view to onSendInviteClick. unbind clears the fields and both listeners, and it
 * throws if called again.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;

public class InviteFamilyMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InviteFamilyMemberActivity target;

    private View relationView;
    private View sendInviteView;

    public InviteFamilyMemberActivity_ViewBinding(InviteFamilyMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteFamilyMemberActivity_ViewBinding(final InviteFamilyMemberActivity target, View source) {
        super(target, source);
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", YLEditTextGroup.class);
        target.idCardType = Utils.findRequiredViewAsType(source, R.id.id_card_type, "field 'idCardType'", YLTextViewGroup.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", YLEditTextGroup.class);

        // The relation row is both a field and a click source, so it is kept in relationView for
        // unbind.
        View view1 = Utils.findRequiredView(source, R.id.relation, "field 'relation' and method 'onRelationClick'");
        target.relation = Utils.castView(view1, R.id.relation, "field 'relation'", YLTextViewGroup.class);
        relationView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRelationClick();
            }
        });

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", YLEditTextGroup.class);

        // The send view is bound only for its click and never stored in the activity.
        View view2 = Utils.findRequiredView(source, R.id.send_invite, "method 'onSendInviteClick'");
        sendInviteView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendInviteClick();
            }
        });

    }

    @Override
    public void unbind() {
        InviteFamilyMemberActivity target = this.target;
        // Once target is set to null, any repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.idCardType = null;
        target.etIdCard = null;
        target.relation = null;
        target.etPhone = null;

        // Both listeners are removed so the views no longer call into the released activity.
        relationView.setOnClickListener(null);
        relationView = null;

        sendInviteView.setOnClickListener(null);
        sendInviteView = null;

        super.unbind();
    }
}
