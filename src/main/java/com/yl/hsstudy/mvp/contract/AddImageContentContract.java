/*
 * getTagList loads tags that the view receives as a List<Label> through updataLabel, and
 * addContent submits the whole image post as one AddContentParams object.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.AddContentParams;
import com.yl.hsstudy.bean.Label;

import java.util.List;

public interface AddImageContentContract {

    interface View extends IView {
        /**
         * 更新标签列表
         */
        void updataLabel(List<Label> labelList);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取字段标签
         */
        public abstract void getTagList();

        /**
         * 添加图片内容
         */
        public abstract void addContent(AddContentParams contentParams);

    }
}
