/*
 * Couples a NodeContent list presenter with a list view that can also show schools. The presenter
 * loads the school list, and the view hands a school id back to it through getSchoolId.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.bean.School;

import java.util.List;

public interface WaitReleaseContract {

    abstract class Presenter extends AListPresenter<View,NodeContent>{

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getSchoolList();

    }


    interface View extends IListView{

        void showSchoolList(List<School> bean);

        String getSchoolId();
    }

}
