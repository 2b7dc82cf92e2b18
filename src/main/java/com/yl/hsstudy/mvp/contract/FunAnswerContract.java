/*
 * Declares a quiz screen. The presenter holds a List<FunAnswer> and handles item clicks by
 * position. Through updateBaseFunAnswerInfo with no arguments, it passes the view a NodeContent,
 * using the view method of the same name.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.FunAnswer;
import com.yl.hsstudy.bean.NodeContent;

import java.util.List;

/**
 * @Description: 趣味答题
 */
public interface FunAnswerContract {

    interface View extends IView {
        void updateBaseFunAnswerInfo(NodeContent nodeContent);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract  void onItemClick(int position);

        public abstract void updateBaseFunAnswerInfo();

        public abstract List<FunAnswer> getDataList();

    }
}
