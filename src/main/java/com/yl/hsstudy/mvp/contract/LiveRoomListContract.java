/*
 * Contract for a paged live-room list: the presenter wraps the inherited data list in a
 * LiveRoomAdapter and reads a school code from the launch bundle, leaving page loading and
 * live-state checks to subclasses.
 */
package com.yl.hsstudy.mvp.contract;

import android.os.Bundle;

import com.yl.hsstudy.adapter.LiveRoomAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.LiveInfo;

public interface LiveRoomListContract {

    interface View extends BaseCleanListContract.View{

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<LiveRoomAdapter, View,LiveInfo> {

        private String mSchoolCode;

        public Presenter(View view, Bundle bundle) {
            super(view);
            // mData is read right after super(view), so the adapter receives whatever the base
            // constructor left in it.
            mAdapter = new LiveRoomAdapter(mData);
            // A null bundle throws here; a missing "String1" key leaves the school code null.
            mSchoolCode = bundle.getString("String1");
        }

        public String getSchoolCode() {
            return mSchoolCode;
        }

        public abstract void getLiveState(LiveInfo liveInfo);

        public abstract void getLiveRoomList(String channelId,boolean isRefresh);
    }

}
