/*
 * Creates an invite code, then loads its image and decodes the response body into a Bitmap for the
 * view.
 */
package com.yl.hsstudy.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yl.hsstudy.bean.InviteCode;
import com.yl.hsstudy.mvp.contract.InviteCodeContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import okhttp3.ResponseBody;

public class InviteCodePresenter extends InviteCodeContract.Presenter {
    public InviteCodePresenter(InviteCodeContract.View view) {
        super(view);
    }

    @Override
    public void createInviteCode() {
        addRx2Destroy(new RxSubscriber<InviteCode>(Api.createCode()) {
            @Override
            protected void _onNext(InviteCode s) {
                // The returned InviteCode is not read; success only triggers the image request.
                getInviteCodeImg();
            }
        });
    }

    @Override
    public void getInviteCodeImg() {
        addRx2Destroy(new RxSubscriber<ResponseBody>(Api.getInviteCodeImg()) {
            @Override
            protected void _onNext(ResponseBody responseBody) {
                if (responseBody != null) {
                    // decodeStream returns null for data it cannot decode, so the view can receive
                    // a null bitmap.
                    Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
                    mView.setInviteCode(bitmap);
                }
            }
        });
    }

}
