/*
 * Contract for a task detail screen: the presenter loads the task's readers, comments on one
 * receive record and confirms reading. The view receives the reader list and a success signal for
 * a comment.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.TaskReceive;

import java.util.List;

public interface TaskDetailContract {
    interface View extends IView {
        void commentTaskSucceed();

        void initReader(List<TaskReceive> readers);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getReaderList(String task_id);

        /**
         * Identifies the target by both task id and receive id.
         */
        public abstract void commentTask(String task_id, String receive_id, String content);

        /**
         * No matching view callback is declared, unlike commentTask with commentTaskSucceed.
         */
        public abstract void confirmRead(String task_id);
    }
}
