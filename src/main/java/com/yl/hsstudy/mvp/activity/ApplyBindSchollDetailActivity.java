/*
 * Shows the details of one bind application passed in through the launching Intent. launch stores
 * the bean and a type string as extras, and initData reads them back. initData then fills the
 * header, the applicant row, the handling row, and either the school section or the child section.
 * Which section appears depends on whether type equals "school". getApplyStatus turns the status
 * code into the label shown in both the header and the handling row.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.ApplyListBean;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;

import java.util.Date;

/**
 * 申请学校详情
 */

public class ApplyBindSchollDetailActivity extends BaseActivity {
    /**
     * Starts as an empty string and is replaced by the "type" extra, which may be null; any value
     * other than "school", null included, selects the child section.
     */
    private String type = "";
    LinearLayout sLayout;
    TextView tvChildName;
    TextView tvChildNo;
    TextView tvApplyNameC;
    TextView tvRelation;
    LinearLayout cLayout;

    ImageView mIvApply;
    TextView mTvUserName;
    TextView mTvApplyTime;

    ImageView mIvHandle;
    TextView mTvHandleName;
    TextView mTvHandleStatus;
    TextView mTvHandleTime;

    ImageView mIvHead;
    TextView mTvName;
    TextView mTvApplyStatus;

    TextView mTvApplySchool;
    TextView mTvApplyName;
    TextView mTvApprover;
    TextView mTvApplyReason;

    RecyclerView mRecyclerView;

    private ApplyListBean mApplyListBean;

    /**
     * The "bean" and "type" keys must match the ones initData reads; the bean is read back with
     * getSerializableExtra.
     */
    public static void launch(Context context, ApplyListBean bean, String type) {
        context.startActivity(new Intent(context, ApplyBindSchollDetailActivity.class).putExtra("type", type).putExtra("bean", bean));
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_bind_scholl_detail;
    }

    @Override
    protected void initView() {
        setTitle("申请详情");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mApplyListBean = (ApplyListBean) intent.getSerializableExtra("bean");
            type = intent.getStringExtra("type");
        } else {
            finishActivity();
        }

        // With no bean the views keep whatever the layout gives them and nothing below runs.
        if (mApplyListBean != null) {
            // head is an Object so it can hold either the URL string or a drawable resource id; a
            // null or empty URL falls back to the default head icon, and the same source feeds
            // both round avatars.
            Object head = mApplyListBean.getPicUrl();
            if (TextUtils.isEmpty((String) head)) {
                head = R.mipmap.icon_default_man_head;
            }
            ImageManager.getInstance().loadCircleImage(mContext, head, mIvHead);
            ImageManager.getInstance().loadCircleImage(mContext, head, mIvApply);

            mTvName.setText(mApplyListBean.getName());
            mTvApplyStatus.setText(getApplyStatus(mApplyListBean.getStatus()));

            mTvUserName.setText(mApplyListBean.getName());
            // Concatenating with "" yields a String whatever getCtime returns.
            mTvApplyTime.setText("" + mApplyListBean.getCtime());
            // Only one of the two sections is visible at a time: "school" shows sLayout with
            // school, name and approver, while every other type shows cLayout with the child's
            // name, code, applicant and relation.
            if ("school".equals(type)) {
                sLayout.setVisibility(View.VISIBLE);
                cLayout.setVisibility(View.GONE);
                mTvApplySchool.setText("" + mApplyListBean.getSchoolName());
                mTvApplyName.setText(mApplyListBean.getName());
                mTvApprover.setText(mApplyListBean.getIsmaster());
            } else {
                sLayout.setVisibility(View.GONE);
                cLayout.setVisibility(View.VISIBLE);
                tvChildName.setText(mApplyListBean.getStudent_name());
                tvChildNo.setText(mApplyListBean.getS_code());
                tvApplyNameC.setText(mApplyListBean.getName());
                tvRelation.setText(mApplyListBean.getRelation());
            }
            mTvApplyReason.setText(mApplyListBean.getDescription());


            // The handling row reuses the same status label as the header, and shows the
            // getIsmaster value as the handler name.
            mTvHandleStatus.setText(getApplyStatus(mApplyListBean.getStatus()));
            mTvHandleName.setText(mApplyListBean.getIsmaster());
            String review_msg = mApplyListBean.getReview_msg();
            // When there is no review message, the current moment formatted as yyyy-MM-dd HH:mm is
            // shown in its place.
            if (TextUtils.isEmpty(review_msg)){
                mTvHandleTime.setText(DateUtil.date2Str(new Date(),"yyyy-MM-dd HH:mm"));
            }else{
                mTvHandleTime.setText(review_msg);
            }


        }

    }

    /**
     * Compares against string literals, so a null status is handled: "1", "2" and "0" map to the
     * approved, rejected and pending labels, and anything else, including null, maps to the
     * unknown label.
     */
    private String getApplyStatus(String status) {
        if ("1".equals(status)) {
            return "已通过";
        } else if ("2".equals(status)) {
            return "已驳回";
        } else if ("0".equals(status)) {
            return "待审核";
        } else {
            return "未知";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the view fields stay null until this call assigns them.
        ButterKnife.bind(this);
    }
}
