/*
 * Lists live rooms on a node-content screen. getLiveRoomList hands out the presenter's
 * LiveRoomInfo list, updateLiveRoom asks the view to redraw it, and inToRoom opens the entry at a
 * position in that list. Anchors have their own calls: the view shows a role prompt through
 * anchorChoose, and the presenter can enter the room as anchor, cancel a request or open the watch
 * record.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.BaseNodeContentPresenter;
import com.yl.hsstudy.base.mvp.INodeContentView;
import com.yl.hsstudy.bean.LiveRoomInfo;

import java.util.List;

/**
 * 教室列表
 */
public interface CampusRoomContract {

    interface View extends INodeContentView {

        /**
         * 更新直播列表
         */
        void updateLiveRoom();

        /**
         * 弹窗选择主播职位
         */
        void anchorChoose();
    }

    abstract class Presenter extends BaseNodeContentPresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 进入直播
         *
         * @param position 播放列表位置
         */
        public abstract void inToRoom(int position);


        /**
         * 主播进入房间
         */
        public abstract void anchorIntoRoom();

        /**
         * 取消申请
         */
        public abstract void cancelRequest();

        /**
         * 查看主播观看记录
         */
        public abstract void anchorGoToWatchRecord();

        /**
         * 获取直播列表
         */
        public abstract List<LiveRoomInfo> getLiveRoomList();
    }
}
