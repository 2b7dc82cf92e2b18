/*
 * Feedback screen with a content field and a phone field that are bound by
 * FeedbackActivity_ViewBinding. Tapping the title-bar menu item, labelled as save, hands both
 * texts to the presenter's submit.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.FeedbackContract;
import com.yl.hsstudy.mvp.presenter.FeedbackPresenter;
import com.yl.hsstudy.widget.ClearEditView;
import com.yl.hsstudy.widget.ClearEditViewSingle;

public class FeedbackActivity extends BaseActivity<FeedbackContract.Presenter> implements FeedbackContract.View {
    /**
     * Filled in by the view binding from R.id.et_content and R.id.et_phone.
     */
    protected ClearEditView    mEtContent;
    protected ClearEditViewSingle mEtPhone;

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_feedback;
    }

    @Override
    protected void initMVP() {
        mPresenter = new FeedbackPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("使用反馈");
        setMenuText("保存");
    }

    @Override
    public void onMenuClicked() {
        // Both texts are passed as read, with no checks in the activity.
        mPresenter.submit(mEtContent.getText(), mEtPhone.getText());
    }

}
