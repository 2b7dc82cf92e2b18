/*
 * Binds a list view to the list presenter base with Gardener items; neither side adds members of
 * its own.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.Gardener;

/**
 * 园丁风采
 */

public interface FgGardenerContract {
    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, Gardener> {

        public Presenter(View view) {
            super(view);
        }


    }
}
