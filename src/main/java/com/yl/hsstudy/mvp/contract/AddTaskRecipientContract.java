/*
 * Lists class members to pick as task recipients, with the presenter owning both the User list and
 * the adapter that shows it. The class code is kept on the presenter through setClassCode and
 * getClassCode, while getAddTaskRecipient takes a class code and a refresh flag.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.AddTaskRecipientAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.User;

/**
 * 选择任务接收方
 */
public interface AddTaskRecipientContract {


    interface View extends BaseCleanListContract.View {
    }

    abstract class Presenter extends BaseQuickAdapterPresenter<AddTaskRecipientAdapter, View, User> {

        /*************************** set、get *************************************/
        private String mClassCode;

        public String getClassCode() {
            return mClassCode;
        }

        public void setClassCode(String classCode) {
            mClassCode = classCode;
        }

        public Presenter(View view) {
            super(view);
            // Created right after super, from the inherited mData, so mAdapter is non-null as soon
            // as the presenter exists.
            mAdapter = new AddTaskRecipientAdapter(mData);
        }

        /**
         * 获取班级人员
         *
         * @param isRefresh 是否是刷新
         */
        public abstract void getAddTaskRecipient(String clsCode, boolean isRefresh);
    }
}
