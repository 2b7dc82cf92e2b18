/*
 * Contract for the comment list on one task, built on BaseQuickAdapterPresenter with
 * TaskCommentAdapter over TaskComment items. The constructor reads the TaskInfo from the Bundle
 * that creates the presenter and exposes it through getTaskInfo.
 */
package com.yl.hsstudy.mvp.contract;

import android.os.Bundle;

import com.yl.hsstudy.adapter.TaskCommentAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.TaskComment;
import com.yl.hsstudy.bean.TaskInfo;

public interface TaskCommentContract {

    interface View extends BaseCleanListContract.View {

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<TaskCommentAdapter, TaskCommentContract.View, TaskComment> {

        protected TaskInfo mTaskInfo;

        public TaskInfo getTaskInfo() {
            return mTaskInfo;
        }

        public Presenter(View view, Bundle bundle) {
            // Unlike the SwitchSchool and TaskList presenters, this constructor assigns no
            // mAdapter.
            super(view);
            // Casts whatever is stored under "bean"; a missing key gives null, a value of another
            // type throws ClassCastException, and a null bundle throws NullPointerException.
            mTaskInfo = (TaskInfo) bundle.getSerializable("bean");
        }

        public abstract void getTaskComment(String beanId, String beanType, boolean isShowProgress);
    }
}
