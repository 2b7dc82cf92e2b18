package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Menu;

import java.util.List;

/**
 * Settings screen: a menu list whose items the presenter builds and updates by position.
 */
public interface SettingContract {

    interface View extends IView {
        /**
         * Redraws the menu item at position after its value changed.
         */
        void updateItem(int position);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract List<Menu> getMenus();

        public abstract void getCacheSize();

        public abstract void normalMenuClicked(int position);

        public abstract void switchMenuClicked(int position, boolean checked);

        public abstract void logout();
    }
}
