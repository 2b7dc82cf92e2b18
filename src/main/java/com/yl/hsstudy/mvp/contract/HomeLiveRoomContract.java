/*
 * Declares a home live-room list on the shared quick-adapter presenter base. A HomeLiveRoomAdapter
 * is built over HomeLiveRoom items. The presenter fetches the list by key, with a flag for
 * ignoring cached data, and can check one room's live state or the live permission for it.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.HomeLiveRoomAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.HomeLiveRoom;

public interface HomeLiveRoomContract {

    interface View extends BaseCleanListContract.View {

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<HomeLiveRoomAdapter, View, HomeLiveRoom> {

        public Presenter(View view) {
            super(view);
            // Runs after super(view) so the adapter is built over the inherited mData list.
            mAdapter = new HomeLiveRoomAdapter(mData);
        }

        /**
         * 获得首页直播列表
         */
        public abstract void getIndexLive(String key, boolean isIgnoreCacheData);

        /**
         * 检查直播状态
         */
        public abstract void getLiveState(HomeLiveRoom item);

        /**
         * 检测是否有直播权限
         */
        public abstract void checkLiveAuth(HomeLiveRoom liveRoom);

    }

}
