/*
 * Splits clock-in attendance between a view and a presenter. The view exposes four SignView slots,
 * for start and off in the morning and in the afternoon. The presenter loads the screen in
 * initData, sets the day in setClockDay, prepares a map in initMap, signs with a type string and
 * has a destroy hook. The view receives the two work times, a geofence status message and whether
 * the current sign is the morning one.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.widget.SignView;

/**
 * 考勤打卡
 */
public interface AttendanceContract {

    interface View extends IView {

        /**
         * 更新上班和下班时间
         */
        void updateAmAndPmTime(String amTime, String pmTime);

        /**
         * 更新电子围栏
         */
        void updateElectronicFenceStatus(String msg);

        /**
         * 更新打卡类型
         */
        void updateSignType(boolean isAm);

        /**
         * 上班打卡view
         */
        SignView getAmStartView();

        /**
         * 上班下班view
         */
        SignView getAmOffView();

        /**
         * 下班上班view
         */
        SignView getPmStartView();

        /**
         * 下班下班view
         */
        SignView getPmOffView();

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 界面数据初始化
         */
        public abstract void initData();

        /**
         * 设置打卡的时间
         * @param time
         */
        public abstract void setClockDay(String time);

        /**
         * 初始化地图
         */
        public abstract void initMap();

        /**
         * 打卡
         */
        public abstract void sign(String type);

        public abstract void destroy();
    }
}
