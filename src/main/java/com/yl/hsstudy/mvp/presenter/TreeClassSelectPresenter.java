/*
 * Requests the class list once per call and passes it to the view, but only when it is non-empty.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.ClassSelect;
import com.yl.hsstudy.mvp.contract.TreeClassSelectContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class TreeClassSelectPresenter extends TreeClassSelectContract.Presenter {

    public TreeClassSelectPresenter(TreeClassSelectContract.View view) {
        super(view);
    }

    @Override
    public void getClassSelect() {
        addRx2Destroy(new RxSubscriber<List<ClassSelect>>(Api.getClassList()) {
            @Override
            protected void _onNext(List<ClassSelect> datas) {
                // A null or empty list leaves the view's current selection data as it is.
                if (datas != null && datas.size() != 0) {
                    mView.setClassSelect(datas);
                }
            }

        });
    }
}
