/*
 * Loads the tag list for an image content editor and submits edits. Labels go straight to the
 * view, and a successful edit shows a short toast and closes the screen.
 */
package com.yl.hsstudy.mvp.presenter;

import android.widget.Toast;

import com.yl.hsstudy.bean.EditContentParams;
import com.yl.hsstudy.bean.Label;
import com.yl.hsstudy.mvp.contract.EditImageContentContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class EditImageContentPresenter extends EditImageContentContract.Presenter{


    public EditImageContentPresenter(EditImageContentContract.View view) {
        super(view);
    }

    @Override
    public void getTagList() {
        addRx2Destroy(new RxSubscriber<List<Label>>( Api.getTagList()) {
            @Override
            protected void _onNext(List<Label> labels) {
                mView.updataLabel(labels);
            }
        });
    }

    @Override
    public void editContent(EditContentParams contentParams) {
        // Uses a raw RxSubscriber, so the server's reply is not read beyond signalling success.
        addRx2Destroy(new RxSubscriber( Api.editContent(contentParams)) {
            @Override
            protected void _onNext(Object result) {
                Toast.makeText(mContext,"修改成功",Toast.LENGTH_SHORT).show();
                mView.finishActivity();
            }
        });
    }
}
