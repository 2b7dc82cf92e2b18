/*
 * Shows one class activity and lets the user sign up for it. The presenter starts from the
 * ClassActivity passed in the Intent, getActivityDetail fetches the detail by id for the view's
 * updata, and applyActivity sends the sign-up, which the view acknowledges through
 * applyActivitySucceed.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.ClassActivity;

/**
 * 班级活动详情
 */
public interface ClassActivityDetailContract {

    interface View extends IView {

        /**
         * 更新数据
         */
        void updata(ClassActivity classActivity);

        /**
         * 报名成功
         */
        void applyActivitySucceed();
    }

    abstract class Presenter extends APresenter<ClassActivityDetailContract.View> {

        /****************************** set、get ***********************************/
        protected ClassActivity mClassActivity;

        public ClassActivity getClassActivity() {
            return mClassActivity;
        }

        public Presenter(ClassActivityDetailContract.View view, Intent intent) {
            super(view);
            // Read from the "bean" extra and null when that extra is missing, so getClassActivity,
            // and any id taken from it, depend on the launcher passing it.
            mClassActivity = (ClassActivity) intent.getSerializableExtra("bean");
        }

        /**
         * 获取活动详情
         */
        public abstract void getActivityDetail(String id);

        /**
         * 报名
         */
        public abstract void applyActivity(String id);
    }
}
