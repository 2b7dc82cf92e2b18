/*
 * Declares a payment screen: the presenter exposes a list of Exceptional entries and pays either
 * for a Goods item or through payExceptional. In both cases a boolean isWX flag chooses the route.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Exceptional;
import com.yl.hsstudy.bean.Goods;

import java.util.List;

public interface ExceptionalContract {
    interface View extends IView {
        /**
         * Returns the amount as a String, so any numeric parsing is left to the caller.
         */
        public String getPayAmount();

        void paySucceed();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract List<Exceptional> getExceptionalList();

        abstract public void pay(Goods goods, boolean isWX);

        public abstract void payExceptional(boolean isWX);

    }
}
