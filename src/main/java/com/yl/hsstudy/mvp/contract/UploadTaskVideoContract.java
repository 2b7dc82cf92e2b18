/*
 * Contract for uploading a video for a task receive record, with upload progress reported as an
 * int and a circular progress dialog shown and hidden by the view.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface UploadTaskVideoContract {

    interface View extends IView {

        void setUploadProgress(int progress);

        void showCircleProgressDialog();
        
        void dissCircleProgressDialog();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * Takes an already known file URL rather than a local file.
         */
        public abstract void commentTask(String task_id, String receive_id, String fileUrl, String student_id);

        /**
         * Lets the view stop an upload in progress.
         */
        public abstract void submitCancel();
    }
}
