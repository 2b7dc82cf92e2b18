/*
 * Declares the school search screen: a list view with no extra methods, and a presenter that
 * builds the list adapter and holds the search text and city. The screen stores these two values
 * on the presenter through the setters, then passes them with a page to getSchoolList, which
 * subclasses implement.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.SwitchSchoolAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.School;

/**
 * School search list: schools matching a name in a city, paged.
 */
public interface SchoolListContract {

    interface View extends BaseCleanListContract.View {
    }

    abstract class Presenter extends BaseQuickAdapterPresenter<SwitchSchoolAdapter, View, School> {

        /**
         * Null until setCondition / setCityName run.
         */
        private String mCondition;
        private String mCityName;

        public Presenter(View view) {
            super(view);
            // The adapter is created with the presenter over the inherited mData, so the adapter
            // is ready as soon as the view asks for it.
            mAdapter = new SwitchSchoolAdapter(mData);
        }

        public String getCondition() {
            return mCondition;
        }

        public void setCondition(String condition) {
            mCondition = condition;
        }

        public String getCityName() {
            return mCityName;
        }

        public void setCityName(String cityName) {
            mCityName = cityName;
        }

        /**
         * Page travels as a String; isRefresh tells the implementation whether this is a new first
         * load or a further page.
         */
        public abstract void getSchoolList(String name, String cityName, String page, boolean isRefresh);
    }
}
