/*
 * Handles a leave request with attachments. The presenter keeps the chosen images, returned by
 * getImages and extended from an Intent in addImage, and the view then redraws with
 * updateImageList. submit sends a Leave object with start and end date-time strings and a leave
 * type; note that leaveType is the last parameter in the signature.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Leave;

import java.util.List;

/**
 * 请假
 */
public interface AskLeaveContract {

    interface View extends IView {
        /**
         * 更新图片选择列表
         */
        void updateImageList();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取图片列表
         */
        public abstract List<LocalMedia> getImages();

        /**
         * 选择图片
         */
        public abstract void addImage(Intent data);

        /**
         * 请假
         *
         * @param leave         请假实体类
         * @param leaveType     请假类型
         * @param startDateTime 开始时间
         * @param endDateTime   结束时间
         */
        public abstract void submit(Leave leave, String startDateTime, String endDateTime, String leaveType);
    }
}
