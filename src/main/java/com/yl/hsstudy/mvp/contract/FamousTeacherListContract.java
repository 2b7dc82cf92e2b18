/*
 * Declares a lecture list screen built on the shared quick-adapter presenter base. The presenter
 * fills a FamousTeacherListAdapter with TeacherLectures items. It keeps a school code it can be
 * given, while getTeacherLectures also takes the code, a page index string and an isRefresh flag
 * directly.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.FamousTeacherListAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.TeacherLectures;

/**
 * @Description: 名师大讲堂
 */

public interface FamousTeacherListContract {
    interface View extends BaseCleanListContract.View {

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<FamousTeacherListAdapter, View, TeacherLectures> {
        /**
         * Has no initializer and is not set in the constructor, so it is null until setSchoolCode
         * is called.
         */
        protected String mSchoolCode;

        public String getSchoolCode() {
            return mSchoolCode;
        }

        public void setSchoolCode(String schoolCode) {
            mSchoolCode = schoolCode;
        }

        public Presenter(View view) {
            super(view);
            // Runs after super(view), building the adapter over the inherited mData list, so
            // mAdapter is set once each Presenter is constructed.
            mAdapter = new FamousTeacherListAdapter(mData);
        }

        /**
         * 获取名师讲堂列表数据
         *
         * @param pageIndex 页码
         * @param isRefresh 是否刷新
         */
        public abstract void getTeacherLectures(String schoolCode, String pageIndex, boolean isRefresh);
    }
}
