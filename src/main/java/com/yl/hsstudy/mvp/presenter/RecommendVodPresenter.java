/*
 * Loads recommended videos for the base class's uuid. Refresh and load-more send the same request
 * and differ only in the isRefresh flag given to handleData.
 */
package com.yl.hsstudy.mvp.presenter;

import android.os.Bundle;

import com.yl.hsstudy.bean.TeacherLectures;
import com.yl.hsstudy.mvp.contract.RecommendVodContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class RecommendVodPresenter extends RecommendVodContract.Presenter {

    public RecommendVodPresenter(RecommendVodContract.View view, Bundle bundle) {
        super(view, bundle);
    }

    @Override
    public void getRecommendVod(String uuid,final boolean isRefresh) {
        addRx2Destroy(new RxSubscriber<List<TeacherLectures>>(Api.getRecommendVod(uuid)) {
            @Override
            protected void _onNext(List<TeacherLectures> o) {
                // Errors use RxSubscriber's default handling, since only _onNext is overridden.
                handleData(o,isRefresh);
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getRecommendVod(getUuid(),true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getRecommendVod(getUuid(),false);
    }
}
