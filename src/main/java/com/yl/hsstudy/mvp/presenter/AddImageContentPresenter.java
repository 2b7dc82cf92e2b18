/*
 * Publishes content built from AddContentParams and loads the label choices for the view. A
 * successful publish closes SelectVideoForTaskActivity through AppManager as well as the current
 * screen.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.AddContentParams;
import com.yl.hsstudy.bean.Label;
import com.yl.hsstudy.mvp.activity.SelectVideoForTaskActivity;
import com.yl.hsstudy.mvp.contract.AddImageContentContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppManager;

import java.util.List;

public class AddImageContentPresenter extends AddImageContentContract.Presenter {

    public AddImageContentPresenter(AddImageContentContract.View view) {
        super(view);
    }

    @Override
    public void addContent(AddContentParams contentParams) {
        addRx2Destroy(new RxSubscriber<String>(Api.addContent(contentParams),mView) {
            @Override
            protected void _onNext(String o) {
                // Both the video selection activity and this screen are closed only on success.
                AppManager.getInstance().finishActivity(SelectVideoForTaskActivity.class);
                toast("发布成功");
                mView.finishActivity();
            }

            @Override
            protected void _onError(String message) {
                toast("发布失败");
            }
        });
    }

    @Override
    public void getTagList() {
        addRx2Destroy(new RxSubscriber<List<Label>>(Api.getTagList()) {
            @Override
            protected void _onNext(List<Label> o) {
                mView.updataLabel(o);
            }
        });
    }
}
