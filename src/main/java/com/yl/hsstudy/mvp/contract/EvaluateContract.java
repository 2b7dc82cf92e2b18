/*
 * Declares the evaluation screen. The view has three outcomes after loading: noData, loadError and
 * updateList. It also has updateStudentView for a SimpleStudent. The presenter exposes the
 * evaluation list it holds through getDataList.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Evaluate;
import com.yl.hsstudy.bean.SimpleStudent;

import java.util.List;
import java.util.Map;

/**
 * @Description: 评价契约类
 */
public interface EvaluateContract {
    interface View extends IView {

        void noData();

        void loadError();

        void updateList();

        void updateStudentView(SimpleStudent studentView);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract List<Evaluate> getDataList();

        public abstract void getStudent();

        /**
         * Takes a list of raw Map objects, with no key or value types declared, so callers and
         * implementers must agree on the keys themselves.
         */
        public abstract void submitEvaluateData(List<Map> studentMaps);

        public abstract void loadData();
    }
}
