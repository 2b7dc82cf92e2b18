/*
 * Contract for submitting homework text with images from the picture picker's LocalMedia type.
 * Images enter the presenter either from the picker's result Intent through addImage or as plain
 * paths through setImages. The view reads them back through getImages when updateImageList asks it
 * to redraw.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

import java.util.List;

public interface SubmitHomeWorkContract {

    interface View extends IView {

        /**
         * 提交作业成功，通知前一个界面刷新数据
         */
        void setResultDataOnSubmitSucceed();

        /**
         * 选择图片之后更新界面回显
         */
        void updateImageList();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * Takes the body text before the title, the reverse of the order used by UploadImage and
         * UploadVideo submit.
         */
        public abstract void submit(String text, String title);

        public abstract void addImage(Intent data);

        public abstract List<LocalMedia> getImages();

        /**
         * Takes raw path strings rather than LocalMedia, so the presenter converts them before
         * getImages can return them.
         */
        public abstract void setImages(String[] paths);

    }
}
