/*
 * Posts a task comment with text, picked images and a forwarding flag in one request, then shows a
 * toast and closes the screen on success.
 */
package com.yl.hsstudy.mvp.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.mvp.contract.UploadTaskImageContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class UploadTaskImagePresenter extends UploadTaskImageContract.Presenter {


    public UploadTaskImagePresenter(UploadTaskImageContract.View view) {
        super(view);
    }




    @Override
    public void commentTask(String topicId, String descContent, List<LocalMedia> selectList, String allowTransmit) {
        addRx2Destroy(new RxSubscriber(Api.commentTask(topicId,descContent,selectList,allowTransmit)){
            @Override
            protected void _onNext(Object o) {
                toast("发布成功");
                mView.finishActivity();
            }

            // The error override only defers to RxSubscriber, so on failure the screen stays open
            // with its input intact.
            @Override
            protected void _onError(String message) {
                super._onError(message);
            }
        });


    }
}
