/*
 * Binds an account to a school: submit takes the school name, an account and the picked LocalMedia
 * images, and the view's updateImgShowView refreshes the image preview.
 */
package com.yl.hsstudy.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

import java.util.List;

public interface BindSchoolContract {

    interface View extends IView {
        void updateImgShowView();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 绑定学校
         *
         * @param schoolName 学校名称
         * @param account    帐号
         * @param images     图片
         */
        public abstract void submit(String schoolName, String account, List<LocalMedia> images);
    }
}
