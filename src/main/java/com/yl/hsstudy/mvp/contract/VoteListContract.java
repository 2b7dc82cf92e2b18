/*
 * Declares a presenter for a list of class activities. It reads a school code and a class code
 * from the launching Intent and holds a VoteList2Adapter over its data. Subclasses fetch
 * activities for those codes with a type value and an auto-refresh flag.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.yl.hsstudy.adapter.VoteList2Adapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.ClassActivity;

public interface VoteListContract {

    abstract class Presenter extends BaseQuickAdapterPresenter<VoteList2Adapter,View,ClassActivity>{


        /**
         * Read from the "String1" and "String2" extras; either one is null when its extra is
         * absent.
         */
        private String mSchoolCode,mClassCode;
        public String getSchoolCode() {
            return mSchoolCode;
        }

        public String getClassCode() {
            return mClassCode;
        }

        public Presenter(View iView, Intent intent) {
            super(iView);
            mSchoolCode = intent.getStringExtra("String1");
            mClassCode = intent.getStringExtra("String2");
            mAdapter = new VoteList2Adapter(mData);
        }

        public abstract void getConsultActivity(String schoolCode,String classCode,String type,boolean isAutoRefresh);

    }

    interface View extends BaseCleanListContract.View{

    }

}
