/*
 * Declares an image-content editing screen: the presenter offers getTagList and editContent, which
 * takes one EditContentParams object. The view receives labels as a List<Label> through
 * updataLabel.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.EditContentParams;
import com.yl.hsstudy.bean.Label;

import java.util.List;

public interface EditImageContentContract {

    interface View extends IView {
        void updataLabel(List<Label> list);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getTagList();

        public abstract void editContent(EditContentParams params);
    }
}
