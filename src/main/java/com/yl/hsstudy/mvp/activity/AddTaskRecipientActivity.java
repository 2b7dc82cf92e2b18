/*
 * Lets the user pick task recipients for a class from a list loaded by the presenter for the class
 * code passed by launch. Pressing the menu action posts the selected users on the default EventBus
 * and closes the screen.
 */
package com.yl.hsstudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseQuickAdapterListActivity;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.AddTaskRecipientContract;
import com.yl.hsstudy.mvp.presenter.AddTaskRecipientPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddTaskRecipientActivity extends BaseQuickAdapterListActivity<AddTaskRecipientContract.Presenter> implements AddTaskRecipientContract.View {

    public static void launch(Activity context, String classCode) {
        Intent intent = new Intent(context, AddTaskRecipientActivity.class);
        intent.putExtra("String1", classCode);
        context.startActivity(intent);
    }

    @Override
    protected void initMVP() {
        // Without an intent, the screen finishes and returns before any presenter is created.
        Intent intent = getIntent();
        if (intent == null) {
            finishActivity();
            return;
        }

        String classCode = intent.getStringExtra("String1");

        mPresenter = new AddTaskRecipientPresenter(this);
        mPresenter.setClassCode(classCode);
    }

    @Override
    protected void initView() {
        setTitle("选择接收人");
        setMenuText("确定");
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();

        // Keeps the users flagged as selected, in presenter order; the list posted may be empty.
        List<User> list = mPresenter.getData();
        List<User> selectList = new ArrayList<>();
        for (User user : list) {
            if (user.isSelected()) {
                selectList.add(user);
            }
        }

        // The list is posted as a plain List, so any subscriber to that type receives it.
        EventBus.getDefault().post(selectList);
        finishActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task_recipient;
    }
}
