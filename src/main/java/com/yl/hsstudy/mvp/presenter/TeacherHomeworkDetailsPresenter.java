/*
 * Loads the homework submissions that match one status into a list this presenter owns. After
 * every response the view is told to refresh, and it then reads that list through the getter. Each
 * request is bound to the presenter's destroy lifecycle.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.HomeWorkSubmitCase;
import com.yl.hsstudy.mvp.contract.TeacherHomeworkDetailsContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class TeacherHomeworkDetailsPresenter extends TeacherHomeworkDetailsContract.Presenter{

    public TeacherHomeworkDetailsPresenter(TeacherHomeworkDetailsContract.View view){
        super(view);
    }

    private List<HomeWorkSubmitCase> mHomeWorkSubmitCaseList = new ArrayList<>();

    @Override
    public void getHomeWorkSubmitCaseByStatus(String workId,String status) {
        addRx2Destroy(new RxSubscriber<List<HomeWorkSubmitCase>>(Api.getHomeWorkSubmitCaseByStatus(workId,status)) {
            @Override
            protected void _onNext(List<HomeWorkSubmitCase> homeWorkSubmitCaseList) {
                // The list is cleared first, so a null or empty response shows an empty list
                // instead of the previous status's records.
                mHomeWorkSubmitCaseList.clear();
                if (homeWorkSubmitCaseList != null && homeWorkSubmitCaseList.size() > 0) {
                    mHomeWorkSubmitCaseList.addAll(homeWorkSubmitCaseList);
                }
                mView.updateSubmitCaseRecyclerViewView();
            }

            @Override
            protected void _onError(String message) {
                // A failed request also empties the list, so records from the old status are not
                // left on screen.
                mHomeWorkSubmitCaseList.clear();
                mView.updateSubmitCaseRecyclerViewView();
            }
        });
    }

    @Override
    public List<HomeWorkSubmitCase> getHomeWorkSubmitCaseList() {
        // Returns the live list, not a copy, and its contents are replaced on each response.
        return mHomeWorkSubmitCaseList;
    }
}
