/*
 * Loads the ranking list from Api.ranking into a list the view reads through getDataList, then
 * tells the view to redraw, show an empty state, or show a load error.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.Ranking;
import com.yl.hsstudy.mvp.contract.RankingContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class RankingPresenter extends RankingContract.Presenter {
    /**
     * The same instance lives as long as the presenter, so a view holding it sees each refill made
     * in place.
     */
    private List<Ranking> mDateList;
    public RankingPresenter(RankingContract.View view) {
        super(view);
        mDateList = new ArrayList<>();
    }


    @Override
    public List<Ranking> getDataList() {
        return mDateList;
    }

    @Override
    public void loadDate() {
        addRx2Destroy(new RxSubscriber<List<Ranking>>(Api.ranking()) {
            @Override
            protected void _onNext(List<Ranking> rankings) {
                // A null or empty reply keeps earlier rows and shows the empty state only when
                // nothing was loaded before.
                if (rankings == null || rankings.size() == 0) {
                    if (mDateList.size() == 0) {
                        mView.noDate();
                    }
                } else {
                    mDateList.clear();
                    mDateList.addAll(rankings);
                    mView.updateList();
                }
            }

            @Override
            protected void _onError(String msg) {
                mView.loadError();
            }
        });
    }
}
