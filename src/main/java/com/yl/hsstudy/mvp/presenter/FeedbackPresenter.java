/*
 * Sends user feedback as a mail addressed to "admin", once both content and contact are filled in.
 * The sender's nickname comes from the IM SDK's user info for the cached account. On success it
 * shows a toast and closes the activity.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.yl.NetIMCache;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.hsstudy.mvp.contract.FeedbackContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

public class FeedbackPresenter extends FeedbackContract.Presenter {

    public FeedbackPresenter(FeedbackContract.View view) {
        super(view);
    }

    @Override
    public void submit(String content, String mContact) {
        // Each empty check shows its own toast and returns before any lookup or request.
        if (TextUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        if (TextUtils.isEmpty(mContact)) {
            toast("联系方式不能为空");
            return;
        }
        NimUserInfo user = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(NetIMCache.getAccount());
        // If there is no user info or no name, the nickname falls back to an empty string, so the
        // request never carries null.
        String nickName = null;
        if(user!=null){nickName=user.getName();}
        if (nickName == null) nickName = "";
        addRx2Destroy(new RxSubscriber<String>(Api.addTeacherMail(nickName, mContact, content, "admin")) {
            @Override
            protected void _onNext(String s) {
                toast("操作成功");
                mView.finishActivity();
            }
        });
    }
}
