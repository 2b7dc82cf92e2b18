/*
 * Lists class activities, with the presenter owning a ClassActivityAdapter over its ClassActivity
 * data. The constructor takes a Child from the Bundle's "bean" entry and a ManageClass list from
 * "bean2" and keeps them in protected fields for the subclass. getActivityList takes a class code
 * and a refresh flag.
 */
package com.yl.hsstudy.mvp.contract;

import android.os.Bundle;

import com.yl.hsstudy.adapter.ClassActivityAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.Child;
import com.yl.hsstudy.bean.ClassActivity;
import com.yl.hsstudy.bean.ManageClass;

import java.util.List;

/**
 * 班级活动列表
 */
public interface ClassActivityContract {

    interface View extends BaseCleanListContract.View {

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<ClassActivityAdapter, View, ClassActivity> {

        protected List<ManageClass> mManageClasses;
        protected Child mChild;


        public Presenter(View view, Bundle bundle) {
            super(view);
            // getSerializable returns null for a missing key, so mChild or mManageClasses is null
            // when the launcher supplies only one of them.
            mChild = (Child) bundle.getSerializable("bean");
            mManageClasses = (List<ManageClass>) bundle.getSerializable("bean2");
            mAdapter = new ClassActivityAdapter(mData);
        }

        /**
         * 获取活动列表
         *
         * @param isRefresh 是否是刷新
         */
        public abstract void getActivityList(String classCode, boolean isRefresh);
    }
}
