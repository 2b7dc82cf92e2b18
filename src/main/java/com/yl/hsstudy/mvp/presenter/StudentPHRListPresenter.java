/*
 * Loads the health-record list for one class through the paged base presenter, and supports
 * deleting a record and fetching students. mClassId and mType are fixed at construction and sent
 * with every page request. Both deletePHR and getRecord reload the first page after success, so
 * the list reflects the change before the view is notified.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.mvp.contract.StudentPHRListContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class StudentPHRListPresenter extends StudentPHRListContract.Presenter {

    private String mClassId;
    /**
     * Set only for teachers; for anyone else it stays null and is passed to Api.getPHRList as
     * null.
     */
    private String mType;

    public StudentPHRListPresenter(StudentPHRListContract.View view, String classId) {
        super(view);
        mClassId = classId;
        if (Config.getInstance().isTeacher()) {
            mType = "teacher";
        }
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getPHRList(mClassId, mType));
    }

    @Override
    public void deletePHR(String stuId) {
        addRx2Destroy(new RxSubscriber<String>(Api.deletePHR(stuId)) {
            @Override
            protected void _onNext(String entity) {
                // Reloads page one before deleteSuccess, so the view is told of the delete while
                // the refreshed list is already on its way.
                getPageData(true);
                mView.deleteSuccess();
            }
        });
    }

    @Override
    public void getRecord() {
        // Always requests with an empty argument, independent of mClassId. On success it refreshes
        // the list and then hands the fetched students to the view.
        RxSubscriber<List<ClassStudent>> rxSubscriber = new RxSubscriber<List<ClassStudent>>(Api.getRecord("")) {


            @Override
            protected void _onNext(List<ClassStudent> entity) {
                getPageData(true);
                mView.showStudentList(entity);
            }
        };
        addRx2Destroy(rxSubscriber);

    }
}
