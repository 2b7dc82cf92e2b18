/*
 * Contract for creating a leave request: the view exposes the form fields as strings and has
 * separate refresh calls for the handler, copy and image lists, while the presenter loads leave
 * types into a dialog, loads preset handlers and copy recipients, gathers images and submits.
 * Handlers and copy recipients each have a single-item and a list overload of their add method.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.DealPeople;
import com.yl.hsstudy.bean.Option;

import java.util.List;

public interface NewAskLeaveContract {

    interface View extends IView{

        String getLeaveId();

        String getLeaveType();

        String getStartTime();

        String getEndTime();

        String getLeaveReason();

        void showLeaveTypeDialog(List<Option> optionList);

        void updateHandleRvView();

        void updateCopyRvView();

        void updateImageList();

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getLeaveTypes();

        // 获取已设置的请假人员，包括处理人和抄送人
        public abstract void getLeaveBackSetPeoples();


        public abstract List<LocalMedia> getImages();

        /**
         * Reads images from an Intent rather than taking LocalMedia; the results are read back
         * through getImages.
         */
        public abstract void addImage(Intent data);

        public abstract List<DealPeople> getDealPeoples();

        /**
         * The list overload below adds many handlers in one call; copy recipients follow the same
         * pattern.
         */
        public abstract void addHandlePeople(DealPeople people);

        public abstract void addHandlePeople(List<DealPeople> peoplesList);

        public abstract List<DealPeople> getCopyPeoples();

        public abstract void addCopyPeople(DealPeople people);

        public abstract void addCopyPeople(List<DealPeople> peoplesList);

        public abstract void submit();
    }

}
