/*
 * Binds a list view to the list presenter base with ParentInfoNew items, so family members load
 * through the shared list code.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.ParentInfoNew;

/**
 * @Description: 家庭成员契约类
 */
public interface FamilyMemberContract {
    interface View extends IListView {

    }

    abstract class Presenter extends AListPresenter<View, ParentInfoNew> {

        public Presenter(View view) {
            super(view);
        }
    }
}
