/*
 * Shows the detail of a teaching plan. It requests the first page of plan info and shows its first
 * entry, with the view passed to the subscriber for its dialog handling. A class id is read from
 * the launching Intent.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.yl.hsstudy.bean.TeachingPlanInfo;
import com.yl.hsstudy.mvp.contract.TeachingPlanDetailContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class TeachingPlanDetailPresenter extends TeachingPlanDetailContract.Presenter {

    private String mClassId;

    public TeachingPlanDetailPresenter(TeachingPlanDetailContract.View view, Intent intent) {
        super(view);
        if (intent != null) {
            mClassId = intent.getStringExtra("String3");
        }

    }

    public void requestTeachingPlanInfo() {
        // The view is passed to the subscriber below together with this dialog.
        mView.showDialog();
        addRx2Destroy(new RxSubscriber<List<TeachingPlanInfo>>(Api.getTeacherPlanInfo(1), mView) {
            @Override
            protected void _onNext(List<TeachingPlanInfo> teachingPlanList) {
                // An empty or null page leaves the view unchanged.
                if (teachingPlanList != null && teachingPlanList.size() > 0) {
                    mView.update(teachingPlanList.get(0));
                }
            }
        });
    }
}
