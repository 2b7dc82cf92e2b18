/*
 * Declares the screen where a parent edits their own profile. The presenter fetches option lists
 * for the sex and ismaster choices, which the view shows through matching dialogs, handles a
 * picked head image, and submits a ParentInfoNew with an isGraduation flag.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.bean.ParentInfoNew;

import java.util.List;

/**
 * @Description: 家长编辑个人信息契约类
 */

public interface EditParentByParentContract {

    interface View extends IView {
        /**
         * 显示性别选项
         */
        void showSexDialog(List<Option> list);

        void showIsmasterDialog(List<Option> list);

        void setHeadImage(String headimg);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getSexList();

        public abstract void getIsmasterlList();

        /**
         * Takes an Android Intent from a returned result, while the view's setHeadImage takes a
         * String instead.
         */
        public abstract void setHeadImage(Intent data);

        public abstract void submit(ParentInfoNew data, boolean isGraduation);
    }
}
