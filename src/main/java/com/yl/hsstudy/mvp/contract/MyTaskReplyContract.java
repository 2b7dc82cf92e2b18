/*
 * Contract for the replies to a task: the presenter wraps the inherited data list in a
 * MyTaskReplyAdapter, takes the TaskInfo from the launch bundle, and loads comment pages by
 * content id.
 */
package com.yl.hsstudy.mvp.contract;

import android.os.Bundle;

import com.yl.hsstudy.adapter.MyTaskReplyAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.TaskComment;
import com.yl.hsstudy.bean.TaskInfo;

public interface MyTaskReplyContract {

    interface View extends BaseCleanListContract.View{

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<MyTaskReplyAdapter,View, TaskComment> {

        protected TaskInfo mTaskInfo;

        public TaskInfo getTaskInfo() {
            return mTaskInfo;
        }

        public Presenter(View view, Bundle bundle) {
            super(view);
            // mData is read right after super(view), so the adapter gets the list the base
            // constructor left there.
            mAdapter = new MyTaskReplyAdapter(mData);
            // A null bundle throws; a missing "bean" key yields null, and a value of another type
            // throws ClassCastException.
            mTaskInfo = (TaskInfo) bundle.getSerializable("bean");
        }

        public abstract void getMyTaskComment(String contentId,boolean isRefresh);
    }

}
