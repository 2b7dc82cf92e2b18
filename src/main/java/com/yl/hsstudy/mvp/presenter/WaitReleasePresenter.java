/*
 * Supplies paged release content filtered by the school id the view reports, plus a school list
 * for choosing that filter. getPageData lets the superclass handle the page first, then sets the
 * data source from getPage and the view's school id. getSchoolList fetches the schools once and
 * keeps them in mSchoolList; later calls show that cached list without another request.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.School;
import com.yl.hsstudy.mvp.contract.WaitReleaseContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class WaitReleasePresenter extends WaitReleaseContract.Presenter {

    private List<School> mSchoolList = new ArrayList<>();

    public WaitReleasePresenter(WaitReleaseContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getReleaseContent(getPage(), mView.getSchoolId()));
    }

    @Override
    public void getSchoolList() {
        // An empty cache triggers a fetch, and an empty server reply leaves it empty, so nothing
        // is shown and the next call fetches again.
        if (mSchoolList.isEmpty()) {
            addRx2Destroy(new RxSubscriber<List<School>>(Api.getSchoolList()) {
                @Override
                protected void _onNext(List<School> list) {
                    if (!list.isEmpty()) {
                        //首项需要特殊处理
                        mSchoolList.clear();
                        // A placeholder entry is placed at index 0 ahead of the server's schools;
                        // clearing first keeps it from appearing twice.
                        mSchoolList.add(new School("全部", ""));
                        mSchoolList.addAll(list);
                        mView.showSchoolList(mSchoolList);
                    }
                }

                @Override
                protected void _onError(String message) {
                    super._onError(message);
                }
            });
        } else {
            mView.showSchoolList(mSchoolList);
        }
    }
}
