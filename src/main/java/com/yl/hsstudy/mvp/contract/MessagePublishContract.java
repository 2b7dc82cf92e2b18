/*
 * Contract for editing and publishing a message: the presenter holds the Message and an editable
 * flag, edits by id with title and content, and tracks a default receiver selection separately
 * from the current one.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Message;
import com.yl.hsstudy.bean.MessageReceiverEntity;

import java.util.List;

public interface MessagePublishContract {

    interface View extends IView{

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract Message getMessage();

        public abstract void editMessageReach(String id, String title,String content);

        public abstract boolean isEditable();

        /**
         * Replaces the current selection; getDefaultSelectedReceivers is a separate list.
         */
        public abstract void setSelectedReceivers(List<MessageReceiverEntity> receivers);

        public abstract List<MessageReceiverEntity> getDefaultSelectedReceivers();

        public abstract List<MessageReceiverEntity> getSelectedReceivers();

        /**
         * Returns the selected ids as one String, not a list, in a format set by the subclass.
         */
        public abstract String getSelectedReceiverIds();

    }

}
