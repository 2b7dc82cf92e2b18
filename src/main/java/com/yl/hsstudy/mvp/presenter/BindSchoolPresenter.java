/*
 * Submits a school-binding request made of a code, a self text and picked images, then broadcasts
 * a refresh event and closes the screen once it succeeds.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.bean.Category;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.mvp.contract.BindSchoolContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class BindSchoolPresenter extends BindSchoolContract.Presenter {
    private               List<Category> mCategories;

    public BindSchoolPresenter(BindSchoolContract.View view) {
        super(view);
    }

    @Override
    public void submit(String code, String self, List<LocalMedia> images) {
        // The request is rejected only when the code is empty and no images are attached; images
        // must not be null, since its size is read.
        if (TextUtils.isEmpty(code) && images.size()==0) {
            toast("发布内容不能为空");
            return;
        }
        mView.showDialog("正在发布...");
        addRx2Stop(new RxSubscriber<String>(Api.bindSchool(code, self,images)) {
            @Override
            protected void _onNext(String s) {
                toast("发布成功");
                // Posts EventRefresh(5) on RxBus before closing, so subscribers to that event can
                // reload.
                RxBus.getInstance().send(new EventRefresh(5));
                mView.finishActivity();
            }
        });
    }
}
