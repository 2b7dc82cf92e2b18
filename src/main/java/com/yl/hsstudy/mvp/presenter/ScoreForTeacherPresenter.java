/*
 * Loads the score report for one managed class as the page data source. While no class is
 * selected, getPageData first fetches the managed class list, selects the first class and then
 * sets the report source. Once a class is selected, later page loads use it directly.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.ManageClass;
import com.yl.hsstudy.mvp.contract.ScoreForTeacherContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ScoreForTeacherPresenter extends ScoreForTeacherContract.Presenter {
    private ManageClass mSelectClass;
    /**
     * Cleared and refilled on each getManageClass result.
     */
    private List<ManageClass> mClassList = new ArrayList<>();

    public ScoreForTeacherPresenter(ScoreForTeacherContract.View mView) {
        super(mView);
    }

    @Override
    public void getPageData(boolean refresh) {
        super.getPageData(refresh);
        if (mSelectClass == null) {
            getManageClass();
        } else {
            setDataSource(Api.scoreReport(mSelectClass.getClass_code()));
        }
    }

    public void setSelectClass(ManageClass selectClass) {
        mSelectClass = selectClass;
    }

    public void getManageClass() {
        addRx2Destroy(new RxSubscriber<List<ManageClass>>(Api.getManageClass()) {
            @Override
            protected void _onNext(List<ManageClass> p) {
                mClassList.clear();
                mClassList.addAll(p);
                // With no managed classes, an empty list is reported as a successful load, so the
                // page gets an empty result instead of none.
                if (mClassList.isEmpty()) {
                    loadSuccessful(new ArrayList<>());
                    return;
                }
                setSelectClass(mClassList.get(0));
                setDataSource(Api.scoreReport(mSelectClass.getClass_code()));
            }
        });
    }
}
