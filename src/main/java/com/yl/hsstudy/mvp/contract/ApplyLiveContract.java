package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.ApplyLive;

/**
 * 申请直播
 */
public interface ApplyLiveContract {

    interface View extends IView {

    }


    abstract class Presenter extends APresenter<View> {

        /******************************set、get***********************************/

        private ApplyLive mApplyLive;

        public ApplyLive getApplyLive() {
            return mApplyLive;
        }

        /**
         * The intent must be non-null, or the constructor throws.
         */
        public Presenter(View view, Intent intent) {
            super(view);
            // Without a "bean" extra this is null, so getApplyLive can return null. Any other
            // Serializable stored under "bean" throws ClassCastException.
            mApplyLive = (ApplyLive) intent.getSerializableExtra("bean");
        }


        /**
         * 添加直播申请
         *
         * @param topic     主题
         * @param startTime 开始时间
         * @param endTime   结束时间
         */
        public abstract void addLiveApply(String topic, String startTime, String endTime);

        /**
         * 更新直播申请
         *
         * @param applyId   申请编号
         * @param topic     主题
         * @param startTime 开始时间
         * @param endTime   结束时间
         */
        public abstract void updateLiveApply(String applyId, String topic, String startTime, String endTime);

        /**
         * 取消直播申请
         *
         * @param applyId 申请编号
         */
        public abstract void cancelLiveApply(String applyId);
    }
}
