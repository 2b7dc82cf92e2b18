/*
 * Submits, edits or withdraws a live application through the API. Each success shows a
 * CancellationTipDialog that cannot be dismissed by back or an outside touch, so its OK button is
 * the only way out, and it closes the screen. Submit and edit share the same success dialog text,
 * while withdrawal sets its own.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.view.View;

import com.yl.hsstudy.mvp.contract.ApplyLiveContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.widget.CancellationTipDialog;

/**
 * 申请直播
 */
public class ApplyLivePresenter extends ApplyLiveContract.Presenter {

    public ApplyLivePresenter(ApplyLiveContract.View view, Intent intent) {
        // The intent goes to the base presenter, which this class does not read directly.
        super(view, intent);
    }

    @Override
    public void addLiveApply(String time, String content, String cover) {
        // Only success is handled here; errors fall back to RxSubscriber's default handling.
        addRx2Destroy(new RxSubscriber<Object>(Api.addLiveApply(time, content, cover)) {

            @Override
            protected void _onNext(Object o) {
                onApplyCommitOrUpdateSucceed();
            }
        });
    }

    @Override
    public void updateLiveApply(String id, String time, String content, String cover) {
        addRx2Destroy(new RxSubscriber<Object>(Api.updateLiveApply(id, time, content, cover)) {

            @Override
            protected void _onNext(Object o) {
                onApplyCommitOrUpdateSucceed();
            }
        });
    }

    @Override
    public void cancelLiveApply(String id) {
        addRx2Destroy(new RxSubscriber<Object>(Api.cancelLiveApply(id)) {

            @Override
            protected void _onNext(Object o) {

                CancellationTipDialog dialog = new CancellationTipDialog(mContext);
                // Outside touches and back are both blocked, so the user has to press OK, which
                // finishes the activity.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getTvHint().setText("申请已经撤回！");
                dialog.getTvOk().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.finishActivity();
                    }
                });

            }
        });
    }

    /**
     * Public and shared by both addLiveApply and updateLiveApply; it builds the same locked dialog
     * as the withdrawal path, with the submitted-for-review text.
     */
    public void onApplyCommitOrUpdateSucceed() {
        CancellationTipDialog dialog = new CancellationTipDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getTvHint().setText("申请已经提交成功，请等待后台审核！");
        dialog.getTvOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.finishActivity();
            }
        });
    }
}
