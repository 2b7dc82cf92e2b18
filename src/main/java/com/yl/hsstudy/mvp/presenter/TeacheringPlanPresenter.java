/*
 * Pages the teacher's teaching plans into the inherited list and deletes a plan by id. A
 * successful delete triggers a full refresh.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.TeacheringPlanContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

public class TeacheringPlanPresenter extends TeacheringPlanContract.Presenter {

    public TeacheringPlanPresenter(TeacheringPlanContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getTeacherPlanInfo(getPage()));
    }

    @Override
    public void delete(String planId) {
        addRx2Destroy(new RxSubscriber<String>(Api.teacheringPlanDelete(planId)) {
            @Override
            protected void _onNext(String data) {
                toast("操作成功");
                // Reloads from the first page so the deleted plan disappears and the paging state
                // resets.
                getPageData(true);
            }
        });
    }
}
