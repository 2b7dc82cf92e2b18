/*
 * Contract for uploading a video file for one ClassStudent.ChildrenBean. Progress, failure and a
 * pre-upload File notice reach the view, and the upload can be cancelled.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.ClassStudent;

import java.io.File;

public interface VcloudUploadVideoContract {

    interface View extends IView {

        void setUploadProgress(int progress);

        void uploadFail();

        /**
         * Receives the File about to be uploaded before any progress is reported.
         */
        void uploadBefore(File file);


    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void upload(String filePath, ClassStudent.ChildrenBean bean);

        public abstract void uploadCancel();

        /**
         * Declared on the presenter without arguments, so the answer comes from its own state.
         */
        public abstract boolean isSrcClass();
    }
}
