/*
 * Lists live-stream applications within a time window: getApplyLiveList takes start and end time
 * strings plus a refresh flag. The presenter builds its ApplyLiveAdapter from the inherited mData
 * in the constructor, so the adapter exists from construction onward.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.ApplyLiveAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.ApplyLive;

/**
 * 申请直播列表
 */
public interface ApplyLiveListContract {

    interface View extends BaseCleanListContract.View {

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<ApplyLiveAdapter, View, ApplyLive> {

        public Presenter(View view) {
            super(view);
            mAdapter = new ApplyLiveAdapter(mData);
        }

        /**
         * 获取直播列表
         *
         * @param startTime 开始时间
         * @param endTime   结束时间
         * @param isRefresh 是否刷新
         */
        public abstract void getApplyLiveList(String startTime, String endTime, boolean isRefresh);

    }

}
