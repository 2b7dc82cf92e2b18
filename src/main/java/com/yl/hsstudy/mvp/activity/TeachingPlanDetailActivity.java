/*
 * Shows one teaching plan's title, type, author, content and creation time. The presenter is built
 * from the launching intent and fetches the plan in initData, then calls update with the result.
 * The empty placeholder doubles as a retry button that repeats the same request.
 */
package com.yl.hsstudy.mvp.activity;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.TeachingPlanInfo;
import com.yl.hsstudy.mvp.contract.TeachingPlanDetailContract;
import com.yl.hsstudy.mvp.presenter.TeachingPlanDetailPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 教学计划详情
 */
public class TeachingPlanDetailActivity extends BaseActivity<TeachingPlanDetailPresenter> implements TeachingPlanDetailContract.View {
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.tv_plan)
    protected TextView tvPlan;
    @BindView(R.id.tv_create)
    protected TextView tvCreate;
    @BindView(R.id.tv_content)
    protected TextView tvContent;
    @BindView(R.id.container)
    protected FrameLayout container;
    @BindView(R.id.tv_time)
    protected TextView tvTime;
    @BindView(R.id.ll_empty)
    protected LinearLayout mLlEmpty;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teaching_plan;
    }

    @Override
    protected void initMVP() {
        mPresenter = new TeachingPlanDetailPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        setTitle("教学计划");
        // Lets long content scroll inside the TextView itself.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        mPresenter.requestTeachingPlanInfo();
    }

    @Override
    public void update(TeachingPlanInfo info) {
        // A null plan changes nothing, so the empty placeholder keeps showing.
        if (info != null) {
            mLlEmpty.setVisibility(View.GONE);
            tvTitle.setText(info.getTitle());
            tvContent.setText(info.getContent());
            tvCreate.setText(info.getZhname());
            // The type is written only when non-empty, so the layout's default text stays
            // otherwise.
            if (!TextUtils.isEmpty(info.getS_type())) {
                tvPlan.setText(info.getS_type());
            }
            tvTime.setText(info.getCreate_time());
        }
    }


    @OnClick(R.id.ll_empty)
    public void onEmptyViewClicked(){
        // Retries the same request as initData.
        mPresenter.requestTeachingPlanInfo();
    }
}
