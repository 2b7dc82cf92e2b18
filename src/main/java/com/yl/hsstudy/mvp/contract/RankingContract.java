/*
 * Loads ranking data and reports the result through noDate, loadError or updateList; the view
 * reads the rows themselves from getDataList.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Ranking;

import java.util.List;

public interface RankingContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void loadDate();

    public abstract List<Ranking> getDataList();
  }

  interface View extends IView {

    void noDate(); //无数据

    void loadError(); //网络请求失败

    void updateList(); //更新排行榜数据
  }
}
