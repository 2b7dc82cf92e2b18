/*
 * Presenter for the contact list screen: it uploads the phone address book, adds follows and opens
 * a user's profile by account. Each network call is wrapped in an RxSubscriber registered through
 * addRx2Destroy, and results go back through an ICallBack or the view. The profile lookup goes
 * through the NIM UIKit user-info provider and reports through dialogs on mContext and toasts on
 * mView.
 */
package com.yl.hsstudy.mvp.presenter;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.yl.contact.activity.UserProfileActivity;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.bean.AddressBookInfo;
import com.yl.hsstudy.mvp.contract.ContactListContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

/**
 * 通讯录
 **/
public class ContactListPresenter extends ContactListContract.Presenter {
    public ContactListPresenter(ContactListContract.View view) {
        super(view);
    }

    @Override
    public void uploadAddressBook(String addressBookJsonStr, ICallBack<List<AddressBookInfo>> callBack) {
        // Passes the server's list to the callback on success; on error the base handler runs
        // first, then onFailed, so the caller hears of failures too.
        addRx2Destroy(new RxSubscriber<List<AddressBookInfo>>(Api.uploadAddressBook(addressBookJsonStr)) {
            @Override
            protected void _onNext(List<AddressBookInfo> list) {
                callBack.onSucceed(list);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void getAddressRelation() {
        // Uses a raw RxSubscriber whose _onNext does nothing with the reply.
        addRx2Destroy(new RxSubscriber(Api.getAddressRelation()) {
            @Override
            protected void _onNext(Object o) {
            }
        });
    }

    @Override
    public void addFollow(List<String> hxaccids, ICallBack<Object> callBack) {
        addRx2Destroy(new RxSubscriber<Object>(Api.addFollow(hxaccids)) {
            @Override
            protected void _onNext(Object o) {
                callBack.onSucceed(o);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void neteaseIMAccount(String account) {
        // The account is lowercased once, and that same lowercased value is used both for the
        // lookup and for opening the profile.
        final String account2 = account.toLowerCase();
        DialogMaker.showProgressDialog(mContext, null, false);
        // The progress dialog is dismissed first in the callback so it closes on every outcome; a
        // successful lookup with a null result means no such user and shows an alert instead of
        // the profile.
        NimUIKit.getUserInfoProvider().getUserInfoAsync(account2, (success, result, code) -> {
            DialogMaker.dismissProgressDialog();
            if (success) {
                if (result == null) {
                    EasyAlertDialogHelper.showOneButtonDiolag(mContext, R.string.user_not_exsit,
                            R.string.user_tips, R.string.ok, false, null);
                } else {
                    // 查看用户资料
                    UserProfileActivity.start(mContext, account2);
                }
            } else {
                // 408: 超时, 1000: 异常
                if (code == 408) {
                    mView.toast("网络连接失败，请检查你的网络设置!");
                } else if (code == 1000) {
                    mView.toast("on exception!");
                } else {
                    // Any other failure code is shown raw in the toast.
                    mView.toast("on failed:" + code);
                }
            }
        });
    }

}
