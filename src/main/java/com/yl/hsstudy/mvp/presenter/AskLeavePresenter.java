/*
 * Validates and submits a leave request with images picked through PictureSelector. submit checks
 * the start time, end time, their order and the reason in turn, stopping at the first problem with
 * a toast. With no Leave it files a new request and closes; with one it resubmits that id,
 * broadcasts a refresh and moves to the leave list.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Leave;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.mvp.activity.LeaveListActivity;
import com.yl.hsstudy.mvp.contract.AskLeaveContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class AskLeavePresenter extends AskLeaveContract.Presenter {
    /**
     * The current image selection; addImage replaces it and submit sends it with either request.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();

    public AskLeavePresenter(AskLeaveContract.View view) {
        super(view);
    }

    @Override
    public List<LocalMedia> getImages() {
        return localMedias;
    }

    @Override
    public void addImage(Intent intent) {
        // Each picker result replaces the previous selection rather than adding to it.
        localMedias.clear();
        localMedias.addAll(PictureSelector.obtainMultipleResult(intent));
        mView.updateImageList();
    }

    @Override
    public void submit(Leave leave, String startTime, String endTime, String leaveReason) {
        // The literal prompt string counts as no selection, the same as an empty value.
        if (TextUtils.isEmpty(startTime) || "请选择".equals(startTime)) {
            toast(R.string.t_start_time_empty);
            return;
        }
        if (TextUtils.isEmpty(endTime) || "请选择".equals(endTime)) {
            toast(R.string.t_end_time_empty);
            return;
        }
        // Both times are compared using the minute-precision pattern "yyyy-MM-dd HH:mm"; a false
        // result stops the submit with the end-time toast.
        if (!DateUtil.timeCompare("yyyy-MM-dd HH:mm", startTime, endTime)) {
            toast(R.string.t_end_time_less);
            return;
        }
        if (TextUtils.isEmpty(leaveReason)) {
            toast(R.string.t_leave_reason_empty);
            return;
        }

        // The dialog appears only after all checks pass, so a rejected submit shows nothing but
        // its toast.
        mView.showDialog("正在提交...");

        if (leave == null) {
            // Seconds are appended, so a "yyyy-MM-dd HH:mm" value is sent in "yyyy-MM-dd HH:mm:ss"
            // form with 00 seconds.
            addRx2Destroy(new RxSubscriber<String>(Api.workLeave(startTime + ":00", endTime + ":00", leaveReason, localMedias), mView) {
                @Override
                protected void _onNext(String s) {
                    toast(R.string.t_leave_success);
                    mView.finishActivity();
                }
            });
        } else {
            addRx2Destroy(new RxSubscriber<String>(Api.workAfresh(leave.getId(), startTime + ":00",
                    endTime + ":00", leaveReason, localMedias), mView) {
                @Override
                protected void _onNext(String s) {
                    toast(R.string.t_leave_success);
                    // Sends EventRefresh with code 7 on the RxBus before leaving, so any
                    // subscriber for that code can reload.
                    RxBus.getInstance().send(new EventRefresh(7));
                    mView.gotoActivityAndFinish(new Intent(mContext, LeaveListActivity.class));
                }
            });
        }

    }

}
