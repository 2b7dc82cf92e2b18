/*
 * Fetches the disclaimer text on each call and hands it to the view, or tells the view the load
 * failed after the base error handling runs.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.DisclaimerContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

public class DisclaimerPresenter extends DisclaimerContract.Presenter{

    public DisclaimerPresenter(DisclaimerContract.View view) {
        super(view);
    }

    @Override
    public void getDisclaimer() {
        addRx2Destroy(new RxSubscriber<String>(Api.getDisclaimer()) {
            @Override
            protected void _onNext(String content) {
                mView.initDisclaimer(content);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.getDisclaimerFaied();
            }
        });
    }
}
