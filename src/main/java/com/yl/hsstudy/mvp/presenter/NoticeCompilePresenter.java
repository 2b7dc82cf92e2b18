/*
 * Submits an edited notice through Api.editMessage; when the request succeeds it shows a toast and
 * closes the screen through the view. Empty content is rejected with a toast before any request is
 * sent.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.hsstudy.mvp.contract.NoticeCompileContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

/**
 * 通知编辑页
 */

public class NoticeCompilePresenter extends NoticeCompileContract.Presenter {
    private static final String TAG = "NoticeCompilePresenter";

    public NoticeCompilePresenter(NoticeCompileContract.View view) {
        super(view);
    }

    @Override
    public void editMessage(String msg_content, String msg_id) {
        // Null content and zero-length content both stop here.
        if (TextUtils.isEmpty(msg_content)) {
            toast("请输入通知内容");
            return;
        }
        addRx2Destroy(new RxSubscriber<String>(Api.editMessage("", msg_content, msg_id)) {
            @Override
            protected void _onNext(String o) {
                toast("发布成功");
                mView.finishActivity();
            }
        });
    }
}
