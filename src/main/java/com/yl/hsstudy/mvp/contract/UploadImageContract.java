/*
 * Contract for uploading images with a title, content and chosen contacts. The presenter also
 * loads Category types, which reach the view through showTypes.
 */
package com.yl.hsstudy.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Category;
import com.yl.hsstudy.bean.ClassStudent;

import java.util.List;

public interface UploadImageContract {

    interface View extends IView {

        /**
         * Carries no data; the view redraws from its own image selection.
         */
        void updateImgShowView();

        void showTypes(List<Category> categories);


    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * Unlike UploadVideo submit, takes no type argument.
         */
        public abstract void submit(String title, String content, List<LocalMedia> selectList, List<ClassStudent.ChildrenBean> selectContacts);

        public abstract void getTypes();
    }
}
