/*
 * Contract for a list of TaskInfo items, built on BaseQuickAdapterPresenter with a
 * TaskListAdapter. The constructor builds the adapter and reads a class code and a school code
 * from the starting Intent. It exposes them through getters for later requests.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.yl.hsstudy.adapter.TaskListAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.TaskInfo;

public interface TaskListContract {

    interface View extends BaseCleanListContract.View {

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<TaskListAdapter, TaskListContract.View, TaskInfo> {

        private String mClassCode;
        private String mSchoolCode;

        /**
         * A null intent throws NullPointerException when the extras are read.
         */
        public Presenter(View view, Intent intent) {
            super(view);
            // The adapter receives the inherited mData, so mData has to be set by the time
            // super(view) returns.
            mAdapter = new TaskListAdapter(mData);
            // Extras use the generic keys "String1" for the class code and "String2" for the
            // school code, so the starting screen has to put them in that order; a missing extra
            // leaves the field null.
            mClassCode = intent.getStringExtra("String1");
            mSchoolCode = intent.getStringExtra("String2");
        }

        public abstract void getTaskList(String beanId, String beanType, boolean isShowProgress);

        @Override
        public TaskListAdapter getAdapter() {
            return super.getAdapter();
        }

        public String getClassCode() {
            return mClassCode;
        }

        public String getSchoolCode() {
            return mSchoolCode;
        }
    }
}
