/*
 * Posts text through Api.releaseContent and tells the view on success. Errors use RxSubscriber's
 * default handling, as only _onNext is overridden.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.ReleaseContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

public class ReleasePresenter extends ReleaseContract.Presenter {
    public ReleasePresenter(ReleaseContract.View view) {
        super(view);
    }

    @Override
    public void release(String text) {
        addRx2Destroy(new RxSubscriber<String>(Api.releaseContent(text)) {
            @Override
            protected void _onNext(String s) {
                mView.releaseSuccess();
            }
        });
    }
}
