/*
 * Manages a red-flower screen: the presenter owns the rule-list RecyclerView setup and the rule
 * fetch, and exposes updateData, updateRuleListView and updateRedFlowerNum for applying results;
 * the view itself only shows the flower count.
 */
package com.yl.hsstudy.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.RedFlowerResult;
import com.yl.hsstudy.bean.SafflowerRules;

import java.util.List;

public interface RedFlowerContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void initRecyclerView(RecyclerView recyclerView);

    public abstract void getRedRuleData();

    public abstract void updateData(RedFlowerResult data);

    public abstract void updateRuleListView(List<SafflowerRules> list);

    public abstract void updateRedFlowerNum(String data);
  }

  interface View extends IView {

    void updateRedFlowerNum(String value);
  }
}
