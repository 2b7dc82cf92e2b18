/*
 * Contract for creating or editing a teaching plan with attachments. The presenter fetches the
 * plan type options and submits id, title, type and the chosen LocalMedia files.
 */
package com.yl.hsstudy.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

import java.util.List;

public interface TeacheringPlanEditContract {

    interface View extends IView {

        /**
         * Receives the options as plain strings.
         */
        void showPlanTypeDialog(List<String> options);
        
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getTeachingPlanTypeList();

        /**
         * Takes the id with the other fields, so one call serves both create and edit.
         */
        public abstract void confirm(String id, String title, String type, List<LocalMedia> selectList);

    }
}
