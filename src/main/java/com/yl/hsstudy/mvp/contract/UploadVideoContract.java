/*
 * Contract for uploading a video with a title, content, chosen contacts and a category type. The
 * presenter reports progress to the view and can cancel a running upload. Types load through
 * getTypes and arrive at the view through showTypes.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Category;
import com.yl.hsstudy.bean.ClassStudent;

import java.util.List;

public interface UploadVideoContract {

    interface View extends IView {

        void setUploadProgress(int progress);

        void showCircleProgressDialog();

        void showTypes(List<Category> categories);

        void dissCircleProgressDialog();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * The file is given as the path of the watermarked result, not the original recording.
         */
        public abstract void submit(String title, String content, List<ClassStudent.ChildrenBean> classStudents, String type, String watermarkResultFilePath);

        public abstract void getTypes();

        public abstract void submitCancel();
    }
}
