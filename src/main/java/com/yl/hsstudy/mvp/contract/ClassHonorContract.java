/*
 * Lists class honours with the same SchoolNodeListAdapter setup as class news. Its Presenter is
 * typed on SchoolNodeListContract.View, so the view passed in must implement that interface rather
 * than this file's View.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.SchoolNodeListAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.SchoolNodeContent;

/**
 * 班级荣誉列表
 */
public interface ClassHonorContract {

    interface View extends BaseCleanListContract.View {

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<SchoolNodeListAdapter, SchoolNodeListContract.View, SchoolNodeContent> {

        public Presenter(SchoolNodeListContract.View view) {
            super(view);
            mAdapter = new SchoolNodeListAdapter(mData);
        }
    }
}
