/*
 * Backs a one-tap follow screen of RecommendUser items. getAllFollow loads the list, choosing
 * between the first page and the next one by its refresh flag, and addFollow sends a list of
 * strings and reports the result through the ICallBack rather than the view.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.AllFollowAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.RecommendUser;

import java.util.List;

/**
 * 一键关注
 */
public interface AllFollowContract {

    interface View extends BaseCleanListContract.View {
    }

    abstract class Presenter extends BaseQuickAdapterPresenter<AllFollowAdapter, View, RecommendUser> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取一键关注
         */
        public abstract void getAllFollow(boolean isRefresh);

        /**
         * 一键关注加好友
         */
        public abstract void addFollow(List<String> follow, ICallBack<Object> listener);
    }
}
