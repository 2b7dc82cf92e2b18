/*
 * Requests the school node tree for a key and passes the returned list straight to the view's
 * updata. Failures get only the base handling, so the view is not updated when a request fails.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.yl.hsstudy.bean.SchoolNode;
import com.yl.hsstudy.mvp.contract.PublicSchoolContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

/**
 * 通过学校id或学生id，获取学校班级或学生权限树
 */

public class PublicSchoolPresenter extends PublicSchoolContract.Presenter {

    public PublicSchoolPresenter(PublicSchoolContract.View view, Intent intent) {
        // The intent is handed to the base presenter without being read here.
        super(view, intent);
    }

    @Override
    public void getSchoolNode(String key) {
        addRx2Destroy(new RxSubscriber<List<SchoolNode>>(Api.getSchoolNode(key)) {
            @Override
            protected void _onNext(List<SchoolNode> list) {
                mView.updata(list);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
            }
        });
    }
}
