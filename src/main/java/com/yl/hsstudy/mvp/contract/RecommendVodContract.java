/*
 * Lists TeacherLectures items in a FamousTeacherListAdapter, loading them by keyword through
 * getRecommendVod.
 */
package com.yl.hsstudy.mvp.contract;

import android.os.Bundle;

import com.yl.hsstudy.adapter.FamousTeacherListAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.TeacherLectures;

public interface RecommendVodContract {

  abstract class Presenter extends BaseQuickAdapterPresenter<FamousTeacherListAdapter, View,
    TeacherLectures> {

    private String mUuid;

    public String getUuid() {
      return mUuid;
    }

    /**
     * The adapter wraps the inherited mData list, and the uuid comes from bundle key "String1"; a
     * missing key gives null, and a null bundle throws.
     */
    public Presenter(View iView, Bundle bundle) {
      super(iView);
      mAdapter = new FamousTeacherListAdapter(mData);
      mUuid = bundle.getString("String1");
    }

    public abstract void getRecommendVod(String keyword, boolean isRefresh);

  }

  interface View extends BaseCleanListContract.View {

  }
}
