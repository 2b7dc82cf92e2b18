/*
 * Declares the screen where a teacher edits a parent's profile. Besides the sex and ismaster lists
 * of the parent-side contract, it adds national and people-type lists. Each presenter getter has a
 * matching show…Dialog method on the view that takes a List<Option>.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.bean.ParentInfoNew;

import java.util.List;

/**
 * @Description: 老师编辑家长信息契约类
 */

public interface EditParentByTeacherContract {

    interface View extends IView {
        /**
         * 显示性别选项
         */
        void showSexDialog(List<Option> list);

        void showNationalDialog(List<Option> list);

        void showPeopleTypeDialog(List<Option> list);


        void showIsmasterDialog(List<Option> list);

        void setHeadImage(String headimg);

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取性别
         */
        public abstract void getSexList();

        /**
         * 获取民族
         */
        public abstract void getNationalList();


        /**
         * 获取人口类型
         */
        public abstract void getPeopleTypeList();


        public abstract void getIsmasterlList();

        /**
         * Takes an Android Intent, whereas View.setHeadImage takes a String, so the two methods
         * share a name but not a signature.
         */
        public abstract void setHeadImage(Intent data);



        /**
         * Has the same signature as submit in the parent-side contract: a ParentInfoNew plus an
         * isGraduation flag.
         */
        public abstract void submit(ParentInfoNew data, boolean isGraduation);
    }
}
