/*
 * Looks up another user by phone number and opens their profile in the NetEase IM kit.
 * getNeteaseIMAccount validates the phone typed in the view and asks the API for the matching IM
 * account. It hands a non-empty result to neteaseIMAccount, which fetches the user info
 * asynchronously and either opens the profile or reports why not. Each failure step ends in a
 * toast or dialog rather than an exception.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.contact.activity.UserProfileActivity;
import com.yl.hsstudy.R;
import com.yl.hsstudy.mvp.contract.AddFriendContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

public class AddFriendPresenter extends AddFriendContract.Presenter {

    public AddFriendPresenter(AddFriendContract.View view) {
        super(view);
    }

    @Override
    public void getNeteaseIMAccount() {
        String phone = mView.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // Comparing with the cached own account stops the user adding themselves; this check
            // uses the raw text, before any format test.
            if (phone.equals(NetIMCache.getAccount())) {
                mView.toast("不能添加自己为好友!");
            } else {
                //格式检查
                if (phone.length() == 11 && TextUtils.isDigitsOnly(phone)) {
                    addRx2Stop(new RxSubscriber<String>(Api.getNeteaseIMAccount(phone)) {
                        @Override
                        protected void _onNext(String o) {
                            if (!TextUtils.isEmpty(o)) {
                                neteaseIMAccount(o);
                            } else {
                                mView.toast("查询不到该账号!");
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.toast("查询错误!");
                        }
                    });
                } else {
                    mView.toast("手机号格式不正确!");
                }
            }
        } else {
            mView.toast("手机号不能为空!");
        }
    }

    /*获取网易IM账户信息*/
    private void neteaseIMAccount(String account) {
        // The account is lower-cased once, so the user-info lookup and the profile start use the
        // same key.
        final String lowerAccount = account.toLowerCase();
        DialogMaker.showProgressDialog(mContext, null, false);
        NimUIKit.getUserInfoProvider().getUserInfoAsync(lowerAccount, (success, result, code) -> {
            // The progress dialog is dismissed first on every callback path, so no outcome leaves
            // it showing.
            DialogMaker.dismissProgressDialog();
            if (success) {
                if (result == null) {
                    EasyAlertDialogHelper.showOneButtonDiolag(mContext, R.string.user_not_exsit, R.string.user_tips,
                            R.string.ok, false, null);
                } else {
                    UserProfileActivity.start(mContext, lowerAccount);
                }
            } else if (code == 408) {
                mView.toast("网络连接失败，请检查你的网络设置!");
            } else if (code == 1000) {
                mView.toast("on exception!");
            } else {
                mView.toast("on failed:" + code);
            }
        });
    }

}
