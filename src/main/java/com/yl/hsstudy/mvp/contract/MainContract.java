/*
 * Contract for the main screen: the presenter loads school and child lists, switches the current
 * child or school, deletes files, loads groups, and checks version and updates, asking the view
 * for an update dialog with a force flag, version name and text.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Child;

public interface MainContract {

    interface View extends IView {

        void showUpdateDialog(boolean isForce, String versionName, String content);

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getSchoolList();

        public abstract void getChildList();

        public abstract void checkUpdate();

        public abstract void checkVersion();

        public abstract void switchChild(Child child);

        /**
         * Takes a Child like switchChild, so the school switch is driven by a Child object.
         */
        public abstract void switchSchool(Child child);

        // 文件删除功能
        public abstract void deleteFile();

        // 获取所处群组列表
        public abstract void getGroup();

    }

}
