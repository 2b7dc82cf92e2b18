/*
 * List of comments for a task. newInstance stores the TaskInfo serialized under "bean", and
 * initMVP hands the whole arguments Bundle to the presenter.
 */
package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;

import com.yl.hsstudy.base.fragment.BaseQuickAdapterListFragment;
import com.yl.hsstudy.bean.TaskInfo;
import com.yl.hsstudy.mvp.contract.TaskCommentContract;
import com.yl.hsstudy.mvp.presenter.TaskCommentPresenter;

public class TaskCommentFragment extends BaseQuickAdapterListFragment<TaskCommentContract.Presenter>
        implements TaskCommentContract.View {

    public static TaskCommentFragment newInstance(TaskInfo taskInfo) {

        Bundle args = new Bundle();
        args.putSerializable("bean", taskInfo);
        TaskCommentFragment fragment = new TaskCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initMVP() {
        Bundle arguments = getArguments();
        // arguments is null when the fragment was built without newInstance, and it is passed on
        // unchanged.
        mPresenter = new TaskCommentPresenter(this, arguments);
    }

    @Override
    protected void initView() {

    }
}
