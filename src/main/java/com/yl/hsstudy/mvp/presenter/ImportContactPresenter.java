/*
 * Wraps address-book and follow requests behind callbacks and opens an IM user's profile. The
 * three network methods share one shape: the result goes to callBack.onSucceed, and an error goes
 * through the base handling and then to callBack.onFailed with no payload. neteaseIMAccount uses
 * the IM kit's async user lookup under a progress dialog and branches on the response code.
 */
package com.yl.hsstudy.mvp.presenter;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.yl.contact.activity.UserProfileActivity;
import com.netease.nimlib.sdk.ResponseCode;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.bean.AddressBookInfo;
import com.yl.hsstudy.mvp.contract.ImportContactContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class ImportContactPresenter extends ImportContactContract.Presenter {
    public ImportContactPresenter(ImportContactContract.View view) {
        super(view);
    }

    @Override
    public void uploadAddressBook(String phones, final ICallBack<List<AddressBookInfo>> callBack) {
        addRx2Destroy(new RxSubscriber<List<AddressBookInfo>>(Api.uploadAddressBook(phones)) {
            @Override
            protected void _onNext(List<AddressBookInfo> addressBookInfos) {
                callBack.onSucceed(addressBookInfos);
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                // onFailed carries no message; the caller learns only that the request failed.
                callBack.onFailed();
            }
        });
    }

    @Override
    public void getAddressRelation(final ICallBack<List<AddressBookInfo>> callBack) {
        addRx2Destroy(new RxSubscriber<List<AddressBookInfo>>(Api.getAddressRelation()) {
            @Override
            protected void _onNext(List<AddressBookInfo> addressBookInfos) {
                callBack.onSucceed(addressBookInfos);
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void addFollow(List<String> ids, final ICallBack<Object> callBack) {
        addRx2Destroy(new RxSubscriber<Object>(Api.addFollow(ids)) {
            @Override
            protected void _onNext(Object o) {
                callBack.onSucceed(o);
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void neteaseIMAccount(String account) {
        // The lowercased account is used for both the lookup and the profile screen, so "Abc" and
        // "abc" reach the same user.
        final String lowerAccount = account.toLowerCase();
        DialogMaker.showProgressDialog(mContext, null, false);
        NimUIKit.getUserInfoProvider().getUserInfoAsync(lowerAccount, (success, nimUserInfo, code) -> {
            // The dialog is dismissed before any branch, so every outcome closes it.
            DialogMaker.dismissProgressDialog();
            if (success) {
                // A successful lookup that returns no user means the account does not exist, and a
                // one-button alert says so.
                if (nimUserInfo == null) {
                    EasyAlertDialogHelper.showOneButtonDiolag(mContext, R.string.user_not_exsit,
                            R.string.user_tips, R.string.ok, false, null);
                } else {
                    UserProfileActivity.start(mContext, lowerAccount);
                }
            } else if (code == ResponseCode.RES_ETIMEOUT) {
                mView.toast("网络连接失败，请检查你的网络设置!");
            } else if (code == ResponseCode.RES_EXCEPTION) {
                mView.toast("on exception!");
            } else {
                // Other codes are shown raw in the toast.
                mView.toast("on failed:" + code);
            }
        });

    }

}
