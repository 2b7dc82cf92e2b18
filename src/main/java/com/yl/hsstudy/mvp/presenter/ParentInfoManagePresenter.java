/*
 * Lists the parents linked to one student and deletes parents, reloading the list after each
 * deletion. The student id comes from the StudentInfo extra "bean" in the launching intent and
 * stays fixed for the presenter's lifetime.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.yl.hsstudy.bean.StudentInfo;
import com.yl.hsstudy.mvp.contract.ParentInfoManageContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

/**
 * 家长管理
 */

public class ParentInfoManagePresenter extends ParentInfoManageContract.Presenter {
    private String mStudId;

    public ParentInfoManagePresenter(ParentInfoManageContract.View view, Intent intent) {
        super(view);
        if (intent!=null){
            StudentInfo bean = (StudentInfo) intent.getSerializableExtra("bean");
            if (bean!=null)
                mStudId = bean.getStud_id();
        }
        // A null intent, a missing extra or a null stud_id all fall back to an empty id, so
        // getParentList always receives a non-null string.
        if (mStudId==null)
            mStudId = "";
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getParentList(mStudId));
    }

    @Override
    public void delete(String parentId) {
        addRx2Destroy(new RxSubscriber<String>(Api.delParent(parentId)) {
            @Override
            protected void _onNext(String s) {
                // Refreshes from the first page before the toast so the removed parent disappears
                // at once.
                getPageData(true);
                toast("删除成功");
            }
        });
    }
}
