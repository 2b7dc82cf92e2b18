/*
 * Syncs the phone's contacts. uploadAddressBook sends them as one string and returns a list of
 * AddressBookInfo through its callback, addFollow follows the chosen entries, and
 * getAddressRelation loads the parent–teacher relations.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.AddressBookInfo;

import java.util.List;

/**
 * 通讯录列表
 */
public interface ContactListContract {

    interface View extends IView {

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 上传手机通讯录到后台
         */
        public abstract void uploadAddressBook(String addressBooks, ICallBack<List<AddressBookInfo>> listener);

        /**
         * 一键关注加好友
         */
        public abstract void addFollow(List<String> follow, ICallBack<Object> listener);

        /**
         * 获取家长和老师关系
         */

        public abstract void getAddressRelation();

        /**
         * Takes a single phone number; unlike uploadAddressBook and addFollow it has no callback,
         * and the view declares no method for its result.
         */
        public abstract void neteaseIMAccount(String phone);
    }
}
