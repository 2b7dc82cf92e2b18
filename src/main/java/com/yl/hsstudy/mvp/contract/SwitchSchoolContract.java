/*
 * Contract for a searchable list of School items, built on BaseQuickAdapterPresenter with a
 * SwitchSchoolAdapter.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.SwitchSchoolAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.School;

public interface SwitchSchoolContract {

    interface View extends BaseCleanListContract.View {

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<SwitchSchoolAdapter,SwitchSchoolContract.View,School> {

        /**
         * Holds a search condition across calls through its getter and setter; getSchoolList still
         * receives the name as an argument.
         */
        private String condition;

        public Presenter(View view) {
            super(view);
            // Passes the inherited mData to the adapter, so the base class has to have set mData
            // by the time super(view) returns.
            mAdapter = new SwitchSchoolAdapter(mData);
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        /**
         * count and isShowProgress come from the caller on every call; this class stores neither.
         */
        public abstract void getSchoolList(String name, int count, boolean isShowProgress);

        @Override
        public SwitchSchoolAdapter getAdapter() {
            return super.getAdapter();
        }
    }
}
