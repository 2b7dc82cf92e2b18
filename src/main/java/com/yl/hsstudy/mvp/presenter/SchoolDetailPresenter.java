/*
 * Fetches the school nodes for a code and passes the list straight to the view, with errors left
 * to the base subscriber.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.SchoolNode;
import com.yl.hsstudy.mvp.contract.SchoolDetailContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class SchoolDetailPresenter extends SchoolDetailContract.Presenter {

    public SchoolDetailPresenter(SchoolDetailContract.View view) {
        super(view);
    }

    @Override
    public void getSchoolNode(String code) {
        addRx2Destroy(new RxSubscriber<List<SchoolNode>>(Api.getSchoolNode(code)) {
            @Override
            protected void _onNext(List<SchoolNode> schoolNodes) {
                mView.updata(schoolNodes);
            }
        });
    }

}
