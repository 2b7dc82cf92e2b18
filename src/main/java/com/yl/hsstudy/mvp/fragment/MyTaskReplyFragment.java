/*
 * Shows a task's replies in a quick-adapter list. newInstance puts the TaskInfo in the arguments
 * under "bean", and initMVP hands the whole bundle to the presenter, so the presenter receives the
 * task through it.
 */
package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;

import com.yl.hsstudy.base.fragment.BaseQuickAdapterListFragment;
import com.yl.hsstudy.bean.TaskInfo;
import com.yl.hsstudy.mvp.contract.MyTaskReplyContract;
import com.yl.hsstudy.mvp.presenter.MyTaskReplyPresenter;

public class MyTaskReplyFragment extends BaseQuickAdapterListFragment<MyTaskReplyContract.Presenter> implements MyTaskReplyContract.View {

    public static MyTaskReplyFragment newInstance(TaskInfo taskInfo) {
        Bundle args = new Bundle();
        args.putSerializable("bean", taskInfo);
        MyTaskReplyFragment replyFragment = new MyTaskReplyFragment();
        replyFragment.setArguments(args);
        return replyFragment;
    }

    @Override
    protected void initMVP() {
        // getArguments() is null if the fragment was created without newInstance, and that null is
        // what the presenter would receive.
        mPresenter = new MyTaskReplyPresenter(this, getArguments());
    }

    @Override
    protected void initView() {
    }
}
