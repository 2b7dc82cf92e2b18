/*
 * Contract for a monitor screen gated by time periods: the view supplies its open times, the
 * presenter prepares period data, reports whether it is in a period, and starts or closes a timer,
 * while the view is told to play or that time has ended.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

import java.util.List;

public interface MonitorContract {

    interface View extends IView{

        void playMonitor();

        void playTimeEnd();

        List<String> getOpenTimes();

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void startTimer();

        public abstract void closeTimer();

        public abstract void initPeriodTimeData();

        public abstract boolean monitorIsPeriodTime();

    }

}
