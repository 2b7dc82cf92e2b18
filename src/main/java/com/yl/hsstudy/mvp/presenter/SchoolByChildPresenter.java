/*
 * Makes three separate requests for the view: school nodes for a code, the list of managed
 * classes, and switching the current child. Only getSchoolNode overrides error handling; the other
 * two leave errors to the base subscriber.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.Child;
import com.yl.hsstudy.bean.ManageClass;
import com.yl.hsstudy.bean.SchoolNode;
import com.yl.hsstudy.mvp.contract.SchoolByChildContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class SchoolByChildPresenter extends SchoolByChildContract.Preseneter {

    public SchoolByChildPresenter(SchoolByChildContract.View view) {
        super(view);
    }

    @Override
    public void getSchoolNode(String code) {
        addRx2Destroy(new RxSubscriber<List<SchoolNode>>(Api.getSchoolNode(code)) {
            @Override
            protected void _onNext(List<SchoolNode> schoolNodes) {
                mView.updata(schoolNodes);
            }

            @Override
            protected void _onError(String message) {
                // The base error handling still runs before the view is told, so the view can end
                // its refresh state.
                super._onError(message);
                //刷新失败通知View
                mView.refreshFaild();
            }

        });
    }

    @Override
    public void getManageClass() {
        addRx2Destroy(new RxSubscriber<List<ManageClass>>(Api.getManageClass()) {
            @Override
            protected void _onNext(List<ManageClass> manageClassList) {
                mView.setManageClass(manageClassList);
            }
        });
    }

    @Override
    public void switchChild(final Child child) {
        // The child's code is sent to the server; the same Child object, captured as final, is
        // handed back to the view on success.
        addRx2Destroy(new RxSubscriber<String>(Api.switchChild(child.getS_code())) {
            @Override
            protected void _onNext(String s) {
                mView.changeChildSucess(child);
            }
        });
    }
}
