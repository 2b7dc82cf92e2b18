/*
 * Contract for attaching images to a task receive record for one student.
 */
package com.yl.hsstudy.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

import java.util.List;

public interface UploadTaskImageContract {

    interface View extends IView {

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * Shares the name commentTask with the detail contract but takes LocalMedia files and a
         * student id.
         */
        public abstract void commentTask(String task_id, String receive_id, List<LocalMedia> selectList, String student_id);
    }
}
