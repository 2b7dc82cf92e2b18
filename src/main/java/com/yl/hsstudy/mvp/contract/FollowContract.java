/*
 * Declares a follow screen on the list presenter base. The presenter fetches a followed-users list
 * for a given uuid and recommended users, and adds follows for a list of ids. Each result comes
 * back through its own view method: checkFollowList, setRecommendUser or AddFollowSuccess.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.bean.FollowList;
import com.yl.hsstudy.bean.RecommendUser;

import java.util.List;

/**
 * @Description: 关注列表
 */

public interface FollowContract {
    interface View extends IListView {

        void checkFollowList(FollowList followList);

        void setRecommendUser(List<RecommendUser> recommendUsers);

        void AddFollowSuccess();
    }

    /**
     * The list items are ContentList, while followed users arrive as a FollowList and suggestions
     * as RecommendUser entries, outside that list.
     */
    abstract class Presenter extends AListPresenter<View, ContentList> {

        public Presenter(View view) {
            super(view);
        }
        /**
         * 获取关注的人员列表
         */
        public abstract void getFollowData(String uuid);
        /**
         * 获取推荐用户
         */
        public abstract void getRecommendUser();
        /**
         * 添加关注
         */
        public abstract void addFollow(List<String> list);
    }
}
