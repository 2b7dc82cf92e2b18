/*
 * Connects each view field of ApplyBindSchollDetailActivity to its view in the layout, and later
 * clears those fields again. The one-argument constructor searches the activity's whole decor
 * view. The two-argument constructor looks up every id under source, casts the view to the field's
 * type and assigns it. A missing or wrongly typed view makes findRequiredViewAsType throw, with
 * the quoted field description in its message. unbind reverses all of this and may run only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

/**
 * 申请学校详情
 *
 * @see BaseActivity_ViewBinding
 */
public class ApplyBindSchollDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity only between construction and unbind; a null value marks the bindings as
     * already cleared.
     */
    private ApplyBindSchollDetailActivity target;

    public ApplyBindSchollDetailActivity_ViewBinding(ApplyBindSchollDetailActivity target) {
        // Uses the decor view as the search root, so any id anywhere in the activity's window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyBindSchollDetailActivity_ViewBinding(ApplyBindSchollDetailActivity target, View source) {
        // The base binding runs first, so the fields it owns are set before this class fills its
        // own.
        super(target, source);

        this.target = target;

        // Both LinearLayout sections are bound here, because initData switches their visibility by
        // type.
        target.sLayout = Utils.findRequiredViewAsType(source, R.id.s_layout, "field 'sLayout'", LinearLayout.class);
        target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
        target.tvChildNo = Utils.findRequiredViewAsType(source, R.id.tv_child_no, "field 'tvChildNo'", TextView.class);
        target.tvApplyNameC = Utils.findRequiredViewAsType(source, R.id.tv_apply_name_c, "field 'tvApplyNameC'", TextView.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
        target.cLayout = Utils.findRequiredViewAsType(source, R.id.c_layout, "field 'cLayout'", LinearLayout.class);
        target.mIvApply = Utils.findRequiredViewAsType(source, R.id.iv_apply, "field 'mIvApply'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
        // mIvHandle and mRecyclerView are bound like the rest, so their ids must exist in the
        // layout even though initData never reads them.
        target.mIvHandle = Utils.findRequiredViewAsType(source, R.id.iv_handle, "field 'mIvHandle'", ImageView.class);
        target.mTvHandleName = Utils.findRequiredViewAsType(source, R.id.tv_handle_name, "field 'mTvHandleName'", TextView.class);
        target.mTvHandleStatus = Utils.findRequiredViewAsType(source, R.id.tv_handle_status, "field 'mTvHandleStatus'", TextView.class);
        target.mTvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'mTvHandleTime'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'mTvApplyStatus'", TextView.class);
        target.mTvApplySchool = Utils.findRequiredViewAsType(source, R.id.tv_apply_school, "field 'mTvApplySchool'", TextView.class);
        target.mTvApplyName = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'mTvApplyName'", TextView.class);
        target.mTvApprover = Utils.findRequiredViewAsType(source, R.id.tv_approver, "field 'mTvApprover'", TextView.class);
        target.mTvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'mTvApplyReason'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ApplyBindSchollDetailActivity target = this.target;
        // A second unbind call throws instead of silently nulling fields on an activity that is
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is dropped before the fields are cleared, so the binding itself no
        // longer holds the activity.
        this.target = null;

        target.sLayout = null;
        target.tvChildName = null;
        target.tvChildNo = null;
        target.tvApplyNameC = null;
        target.tvRelation = null;
        target.cLayout = null;
        target.mIvApply = null;
        target.mTvUserName = null;
        target.mTvApplyTime = null;
        target.mIvHandle = null;
        target.mTvHandleName = null;
        target.mTvHandleStatus = null;
        target.mTvHandleTime = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvApplyStatus = null;
        target.mTvApplySchool = null;
        target.mTvApplyName = null;
        target.mTvApprover = null;
        target.mTvApplyReason = null;
        target.mRecyclerView = null;

        // Base-class fields are cleared last, mirroring the constructor, which bound them first.
        super.unbind();
    }
}
