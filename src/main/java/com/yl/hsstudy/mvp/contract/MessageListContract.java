/*
 * Paged message list contract: the presenter loads messages by type, updates reach status by id,
 * deletes by id and returns the unread count as a String rather than a number.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.Message;

public interface MessageListContract {

    interface View extends IListView{

    }

    abstract class Presenter extends AListPresenter<View,Message> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getMsgReachList(String type);

        public abstract void updateMsgReachStatus(String id);

        public abstract void delMessage(String id);

        public abstract String getUnreadCount();
    }

}
