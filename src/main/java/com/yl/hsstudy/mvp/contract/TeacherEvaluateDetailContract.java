/*
 * Contract for a teacher evaluation detail screen whose presenter loads data and whose view shows
 * a list, an empty state, an error state or a title.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

import java.util.List;

public interface TeacherEvaluateDetailContract {
    interface View extends IView {

        /**
         * Uses a raw List, so the element type is not checked at compile time.
         */
        void updateList(List datas);

        void noData();

        void loadError();

        void setActionBarTitle(String title);

    }

    abstract class Presenter extends APresenter<TeacherEvaluateDetailContract.View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * Takes no arguments, so any identifying data comes from the concrete presenter's own
         * state.
         */
        public abstract void getTeacherEvaluateDetail();
    }
}
