/*
 * Declares a picture screen whose presenter holds a List<FunPhotos> and handles item clicks by
 * position, while the view adds no members of its own.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.FunPhotos;

import java.util.List;

/**
 * @Description: 趣味图片
 */
public interface FunPicContract {

    interface View extends IView {

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract  void onItemClick(int position);


        public abstract List<FunPhotos> getDataList();

    }
}
