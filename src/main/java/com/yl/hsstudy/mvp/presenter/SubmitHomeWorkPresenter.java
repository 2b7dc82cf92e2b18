/*
 * Collects homework images and submits them with a description. images is the one list shared by
 * the view (getImages), the picker result (addImage), the prefill path (setImages) and submit.
 * After a successful upload, listeners get an EventRefresh tagged 1 on RxBus and the view sets its
 * result.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.mvp.contract.SubmitHomeWorkContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SubmitHomeWorkPresenter extends SubmitHomeWorkContract.Presenter {
    List<LocalMedia> images = new ArrayList<>();

    public SubmitHomeWorkPresenter(SubmitHomeWorkContract.View view) {
        super(view);
    }

    @Override
    public List<LocalMedia> getImages() {
        return images;
    }

    @Override
    public void addImage(Intent data) {
        // Clears the list before adding, so each picker result replaces the earlier selection
        // instead of adding to it.
        images.clear();
        images.addAll(PictureSelector.obtainMultipleResult(data));
        mView.updateImageList();
    }

    @Override
    public void submit(String functionId, String description) {
        // Only the description is required; an empty image list is still sent to Api.uploadWork.
        if (TextUtils.isEmpty(description)) {
            toast("请填写描述！");
            return;
        }

        mView.showDialog("正在提交...");
        // mView is passed to RxSubscriber together with the request, unlike most requests in these
        // presenters.
        RxSubscriber<String> rxSubscriber = new RxSubscriber<String>(Api.uploadWork(functionId, images, description), mView) {
            @Override
            protected void _onNext(String entity) {
                RxBus.getInstance().send(new EventRefresh(1));
                SubmitHomeWorkPresenter.this.toast("提交成功");
                mView.setResultDataOnSubmitSucceed();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                SubmitHomeWorkPresenter.this.toast("提交失败");
            }
        };
        addRx2Destroy(rxSubscriber);
    }

    @Override
    @Deprecated
    public void setImages(String[] images) {
        // Unlike addImage this appends without clearing. Each string goes through
        // AppUtils.formatUrl into a new LocalMedia path. A null or empty array changes nothing.
        if (images != null && images.length > 0) {
            for (String e : images) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(AppUtils.formatUrl(e));
                this.images.add(localMedia);
            }
        }
    }
}
