/*
 * Runs a QR sign-in screen. The constructor reads a serialized QrSign from the intent extra "bean"
 * and closes the screen if it is absent; otherwise it hands the sign address to the view. addImage
 * stores one picked photo. sign() copies the typed reason into the QrSign, takes that photo's path
 * and submits both through Api.qrCodeSign behind a progress dialog, then toasts and finishes the
 * screen on success.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.bean.QrSign;
import com.yl.hsstudy.mvp.contract.QrSignContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class QrSignPresenter extends QrSignContract.Presenter{

    private QrSign mQrSign;
    /**
     * Holds at most one image, because addImage clears the list before adding.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();

    public QrSignPresenter(QrSignContract.View view, Intent intent) {
        super(view);
        mQrSign = (QrSign) intent.getSerializableExtra("bean");
        if (mQrSign == null) {
            mView.finishActivity();
        }else{
            mView.initTimeAndAddressData(mQrSign.getSignaddr());
        }
    }
    @Override
    public List<LocalMedia> getImages() {
        return localMedias;
    }

    @Override
    public void addImage(LocalMedia media) {
        localMedias.clear();
        localMedias.add(media);
        mView.updateImageList();
    }

    @Override
    public void sign() {
        String reason = mView.getSignReason();
        if(!TextUtils.isEmpty(reason)){
            // An empty reason keeps whatever reason the QrSign already carried.
            mQrSign.setReason(reason);
        }
        String imagePath = "";
        if (localMedias.size() > 0) {
            LocalMedia media = localMedias.get(0);
            if (media != null) {
                imagePath = media.getPath();
            }
        }
        mView.showDialog("正在提交数据，请稍候...");
        addRx2Destroy(new RxSubscriber<String>(Api.qrCodeSign(mQrSign, imagePath),mView) {
            @Override
            protected void _onNext(String s) {
                toast("签到成功！");
                mView.finishActivity();
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
            }
        });
    }
}
