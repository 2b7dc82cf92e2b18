/*
 * Splits homework posting between view and presenter. The presenter keeps the picked images,
 * returns them from getImages and adds more from an Intent in addImage, after which the view
 * redraws with updateImageList. Subjects come from getSubjectList and are offered through
 * showSubjectDialog. submit takes a class code and a second code, and the view offers clear to
 * empty the form.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Subject;
import com.yl.hsstudy.widget.YLTextViewGroup;

import java.util.List;

/**
 * 添加作业
 */
public interface AddHomeWorkContract {

    interface View extends IView {
        /**
         * Hands the presenter the subject field widget itself rather than just its text.
         */
        YLTextViewGroup getSubjectTextView();

        /**
         * 显示学科列表
         */
        void showSubjectDialog(List<Subject> subjectList);

        /**
         * 更新图片选择列表
         */
        void updateImageList();

        /**
         * 清空内容
         */
        void clear();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取图片列表
         */
        public abstract List<LocalMedia> getImages();

        /**
         * 选择图片
         */
        public abstract void addImage(Intent data);

        /**
         * 获取学科列表
         */
        public abstract void getSubjectList();

        /**
         * 提交作业
         */
        public abstract void submit(String clsCode, String code);
    }
}
