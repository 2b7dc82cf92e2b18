/*
 * Requests the school node list through Api.getSchoolNode when initData runs. _onError defers to
 * the base handling, and _onNext has an empty body.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.SchoolNode;
import com.yl.hsstudy.mvp.contract.FgClassContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class FgClassPresenter extends FgClassContract.Presenter {

    public FgClassPresenter(FgClassContract.View view) {
        super(view);
    }

    @Override
    public void initData(){
        addRx2Destroy(new RxSubscriber<List<SchoolNode>>(Api.getSchoolNode()) {
            @Override
            protected void _onError(String msg) {
                super._onError(msg);
            }

            @Override
            protected void _onNext(List<SchoolNode> result) {
            }
        });
    }

}
