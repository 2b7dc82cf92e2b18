/*
 * Validates and submits a new teaching plan with optional media. It also serves the list of plan
 * types, which is cached after the first successful fetch. A successful submit broadcasts a
 * refresh event on the bus and closes the screen.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.mvp.contract.TeacheringPlanEditContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class TeacheringPlanEditPresenter extends TeacheringPlanEditContract.Presenter {

    /**
     * Cached plan types. Once filled, later calls show the dialog without another request.
     */
    private List<String> mPlanTypeList = new ArrayList<>();

    public TeacheringPlanEditPresenter(TeacheringPlanEditContract.View view) {
        super(view);
    }

    @Override
    public void confirm(String title, String description, String type, List<LocalMedia> localMediaList) {
        // The checks run in order title, description, type. Only the first missing field is
        // reported, and nothing is sent until all three are present.
        if(TextUtils.isEmpty(title)) {
            toast("请输入标题");
            return;
        }
        if(TextUtils.isEmpty(description)) {
            toast("请输入内容");
            return;
        }
        if(TextUtils.isEmpty(type)) {
            toast("请选择计划类型");
            return;
        }
        addRx2Destroy(new RxSubscriber<String>(Api.teacheringPlanEdit("0", title, description, type, "1", localMediaList)) {
            @Override
            protected void _onNext(String data) {
                toast("操作成功");
                // Sent before the activity finishes, so screens listening for this refresh code
                // reload the plan list.
                RxBus.getInstance().send(new EventRefresh(2));
                mView.finishActivity();
            }
        });
    }

    @Override
    public void getTeachingPlanTypeList() {
        // A cached list opens the dialog at once. Otherwise it opens only after the fetch
        // succeeds.
        if(mPlanTypeList != null && mPlanTypeList.size() != 0) {
            mView.showPlanTypeDialog(mPlanTypeList);
        } else {
            addRx2Destroy(new RxSubscriber<List<String>>(Api.getTeacherPlanTypeList()) {
                @Override
                protected void _onNext(List<String> data) {
                    mPlanTypeList.clear();
                    mPlanTypeList.addAll(data);
                    mView.showPlanTypeDialog(mPlanTypeList);
                }
            });
        }
    }
}
