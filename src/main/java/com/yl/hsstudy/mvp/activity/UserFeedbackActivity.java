/*
 * Collects user feedback. The menu action reads the content and phone text from two clear-edit
 * fields, rejects empty content with a toast, and passes both to the presenter. On success it
 * toasts and closes the screen; the failure callback takes no action.
 */
package com.yl.hsstudy.mvp.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.UserFeedbackContract;
import com.yl.hsstudy.mvp.presenter.UserFeedbackPresenter;
import com.yl.hsstudy.widget.ClearEditView;
import com.yl.hsstudy.widget.ClearEditViewSingle;

/**
 * 意见反馈
 */

public class UserFeedbackActivity extends BaseActivity<UserFeedbackContract.Presenter> implements UserFeedbackContract.View {

    /**
     * Filled by UserFeedbackActivity_ViewBinding and nulled again on unbind.
     */
    ClearEditView mClearEditContent;
    ClearEditViewSingle mClearEditPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_feedback;
    }

    @Override
    protected void initMVP() {
        mPresenter = new UserFeedbackPresenter(this);
    }

    @Override
    protected void initView() {
        setMenuText("提交");
        setTitle("意见反馈");
    }

    @Override
    protected void initData() {
    }

    @Override
    public void feedBackSucceed() {
        Toast.makeText(this,"反馈成功",Toast.LENGTH_SHORT).show();
        finishActivity();
    }

    @Override
    public void feedBackFailed() {

    }

    @Override
    public void onMenuClicked() {
        // Base menu handling runs before validation.
        super.onMenuClicked();
        String content = mClearEditContent.getText();
        // Only the content is required; the phone may be empty and is passed on as is.
        if(TextUtils.isEmpty(content)){
            Toast.makeText(mContext,"请填写要反馈的问题",Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = mClearEditPhone.getText();
        mPresenter.userFeedBack(content,phone);
    }
}
