/*
 * Searches users and follows or unfollows them; results fill a SearchFollowAdapter list, and
 * follow calls report through an ICallBack instead of the view.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.SearchFollowAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.User;

import java.util.List;

public interface SearchFollowContract {

  abstract class Presenter extends BaseQuickAdapterPresenter<SearchFollowAdapter, View, User> {

    /**
     * Holds the last condition given to setCondition; it stays null until setCondition is called.
     */
    protected String mCondition;

    public Presenter(View iView) {
      super(iView);
    }

    public void setCondition(String condition) {
      mCondition = condition;
    }

    public abstract void searchUser(String condition, boolean isRefresh);

    /**
     * addFollow takes a list of ids, while cancelFollow takes a single one.
     */
    public abstract void addFollow(List<String> uuid, ICallBack<Object> iCallBack);

    public abstract void cancelFollow(String uuid, ICallBack<Object> iCallBack);
  }

  interface View extends BaseCleanListContract.View {

  }
}
