/*
 * Backs the add-child screen. It loads the relation options for the view and binds a child to the
 * account through the API, closing the screen once the server accepts the binding. Both requests
 * are registered through addRx2Destroy.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.mvp.contract.AddChildrenContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class AddChildrenPresent extends AddChildrenContract.Presenter {

    public AddChildrenPresent(AddChildrenContract.View view) {
        super(view);
    }

    @Override
    public void getRelation() {
        addRx2Destroy(new RxSubscriber<List<Option>>(Api.getRelation()) {
            @Override
            protected void _onNext(List<Option> o) {
                mView.getRelation(o);
            }
        });
    }

    @Override
    public void bindChild(String id, String name, String relation, String phone, String classCode) {
        addRx2Destroy(new RxSubscriber<String>(Api.bindChild(id, name, relation, phone, classCode)) {
            @Override
            protected void _onNext(String o) {
                toast("绑定成功");
                // The hosting activity is finished only on success; on error the base handler runs
                // and the screen stays open.
                mContext.finish();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);

            }
        });
    }
}
