/*
 * Contract for a teacher's view of homework submissions filtered by status.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.HomeWorkSubmitCase;

import java.util.List;

public interface TeacherHomeworkDetailsContract {
    interface View extends IView {
        void updateSubmitCaseRecyclerViewView();
    }

    abstract class Presenter extends APresenter<TeacherHomeworkDetailsContract.View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * Both the homework id and the status are passed as strings.
         */
        public abstract void getHomeWorkSubmitCaseByStatus(String homeWorkId, String status);

        /**
         * The view's update callback carries no data, so the loaded list is reached through this
         * getter.
         */
        public abstract List<HomeWorkSubmitCase> getHomeWorkSubmitCaseList();
    }
}
