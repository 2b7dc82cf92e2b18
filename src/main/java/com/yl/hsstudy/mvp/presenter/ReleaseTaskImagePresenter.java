/*
 * Publishes an image task, with its title, description, type list and picked media, through
 * Api.addImageTask. On success it closes the ReleaseTaskImageActivity through AppManager, toasts
 * and finishes the current view. On failure the base handler reports the error and a second
 * failure toast follows.
 */
package com.yl.hsstudy.mvp.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.mvp.activity.ReleaseTaskImageActivity;
import com.yl.hsstudy.mvp.contract.ReleaseTaskImageContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppManager;

import java.util.List;

public class ReleaseTaskImagePresenter extends ReleaseTaskImageContract.Presenter{
    public ReleaseTaskImagePresenter(ReleaseTaskImageContract.View view) {
        super(view);
    }

    @Override
    public void addImageTask(String proId, String studs, String title, String description, List<String> types,List<LocalMedia> medias) {
        // The raw RxSubscriber type delivers the result as a plain Object, which the success
        // handler never reads.
        addRx2Destroy(new RxSubscriber(Api.addImageTask(proId, studs,title,description,types,medias)) {
            @Override
            protected void _onNext(Object o) {
                AppManager.getInstance().finishActivity(ReleaseTaskImageActivity.class);
                toast("发布成功");
                mView.finishActivity();
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                toast("发布失败");
            }
        });
    }
}
