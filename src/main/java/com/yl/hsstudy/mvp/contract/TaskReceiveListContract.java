/*
 * Contract for a list of TaskReceive items, built on BaseQuickAdapterPresenter with a
 * TaskReceiveListAdapter. It also holds an id set from outside.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.TaskReceiveListAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.TaskReceive;

public interface TaskReceiveListContract {

    interface View extends BaseCleanListContract.View {

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<TaskReceiveListAdapter, TaskReceiveListContract.View, TaskReceive> {

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

        /**
         * Stays null until setId is called; getReaderList takes only a condition, so the
         * implementation reads the id from this field.
         */
        protected String mId;

        public Presenter(View view) {
            super(view);
            // The adapter receives the inherited mData, which has to be set by the time
            // super(view) returns.
            mAdapter = new TaskReceiveListAdapter(mData);
        }

        public abstract void getReaderList(String condition, boolean isShowProgress);
    }
}
