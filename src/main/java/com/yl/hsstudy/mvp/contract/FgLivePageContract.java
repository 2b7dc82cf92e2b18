/*
 * Declares a live list on the list presenter base with LiveRoomInfo items. The presenter enters a
 * room by list position, offers anchor paths into a room or to a watch record, and has
 * cancelRequest for dropping pending work. The view adds anchorChoose.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.LiveRoomInfo;

/**
 * @Description: 直播列表
 */
public interface FgLivePageContract {
    interface View extends IListView {

        void anchorChoose();

    }

    abstract class Presenter extends AListPresenter<View, LiveRoomInfo> {

        public Presenter(View view) {
            super(view);
        }
        abstract public void anchorGoToWatchRecord();

        abstract public void inToRoom(int position);

        abstract public void anchorIntoRoom();

        abstract public void cancelRequest();
    }
}
