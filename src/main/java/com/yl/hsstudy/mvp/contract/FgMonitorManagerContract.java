/*
 * Declares a monitor management screen. The presenter holds a List<MonitorItem> and refreshes it.
 * monitorOnOff and openMonitor each act on one item by list position.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.MonitorItem;

import java.util.List;

public interface FgMonitorManagerContract {
    interface View extends IView {

        /**
         * Takes a list position too, matching the position passed to monitorOnOff.
         */
        void switchReset(int position);

        void updateList();

        /**
         * Takes a boolean flag, so one call covers both the empty and the non-empty state.
         */
        void noDate(boolean flag);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }


        public abstract void refreshData();

        public abstract void monitorOnOff(int position);

        public abstract void openMonitor(int position);

        public abstract List<MonitorItem> getDataList();
    }
}
