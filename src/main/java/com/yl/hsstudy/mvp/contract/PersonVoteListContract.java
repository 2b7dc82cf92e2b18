/*
 * Lists VoteInfo items for one activity through a quick-adapter presenter; the view also receives
 * the activity itself through initPersonVoteData.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.PersonVoteListAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.ClassActivity;
import com.yl.hsstudy.bean.VoteInfo;

public interface PersonVoteListContract {

  abstract class Presenter extends BaseQuickAdapterPresenter<PersonVoteListAdapter, View, VoteInfo> {

    private String mId;

    public String getId() {
      return mId;
    }

    /**
     * The adapter is handed the inherited mData list; id is stored as given, null included, and
     * returned unchanged by getId.
     */
    public Presenter(View iView, String id) {
      super(iView);
      mAdapter = new PersonVoteListAdapter(mData);
      mId = id;
    }

    public abstract void getActivityDetail(String uuid, boolean isRefresh);

  }

  interface View extends BaseCleanListContract.View {

    void initPersonVoteData(ClassActivity classActivity);

  }
}
