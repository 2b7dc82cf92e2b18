/*
 * Declares a fans list screen on the shared quick-adapter presenter base. A FansListAdapter is
 * built over FollowBean items, and the presenter is bound to one uuid given at construction.
 * Paging goes through getFansList. Follow, unfollow and blacklisting each report back through an
 * ICallBack<Object> instead of through the view. addFollow takes a list of ids, while the other
 * two take a single uuid.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.FansListAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.FollowBean;

import java.util.List;

/**
 * @Description: 粉丝契约类
 */

public interface FansListContract {
    interface View extends BaseCleanListContract.View {

    }

    abstract class Presenter extends BaseQuickAdapterPresenter<FansListAdapter, View, FollowBean> {

        /**
         * Set only by the constructor and exposed through getUuid; no setter is declared here.
         */
        protected String mUuid;

        public Presenter(View view, String uuid) {
            super(view);
            mUuid = uuid;
            // Runs after super(view) so the adapter is built over the inherited mData list.
            mAdapter = new FansListAdapter(mData);
        }

        public String getUuid() {
            return mUuid;
        }

        /**
         * 获取粉丝列表
         */
        public abstract void getFansList(String pageIndex, boolean isRefresh);

        /**
         * 添加关注
         */
        public abstract void addFollow(List<String> list, ICallBack<Object> callBack);

        /**
         * 取消关注
         */
        public abstract void cancelFollow(String uuid, ICallBack<Object> callBack);

        /**
         * 删除粉丝
         */
        public abstract void blacklisted(String uuid, ICallBack<Object> callBack);

    }
}
