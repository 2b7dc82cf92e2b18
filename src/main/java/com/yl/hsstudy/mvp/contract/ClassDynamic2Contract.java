/*
 * Lists class news as SchoolNodeContent items. The presenter creates its SchoolNodeListAdapter
 * from the inherited mData in the constructor and adds no loading method of its own.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.SchoolNodeListAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.SchoolNodeContent;

/**
 * 班级动态
 */
public interface ClassDynamic2Contract {

    interface View extends BaseCleanListContract.View {

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<SchoolNodeListAdapter, View, SchoolNodeContent> {

        public Presenter(View view) {
            super(view);
            mAdapter = new SchoolNodeListAdapter(mData);
        }
    }
}
