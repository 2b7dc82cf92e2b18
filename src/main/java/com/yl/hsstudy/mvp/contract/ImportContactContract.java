/*
 * Declares a contact import screen whose view adds no members. Apart from the first call, which
 * takes a recommendation number, results go through ICallBack objects rather than the view.
 * Uploading and fetching address relations both yield a List<AddressBookInfo>, and follows are
 * added for a list of uuids.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.AddressBookInfo;

import java.util.List;

public interface ImportContactContract {
    interface View extends IView {

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }


        public abstract void neteaseIMAccount(String recommended_Num);

        /**
         * Takes the whole address book as one String rather than a list, and returns the resulting
         * entries through the callback.
         */
        public abstract void uploadAddressBook(String allData, ICallBack<List<AddressBookInfo>> callBack);

        public abstract void getAddressRelation(ICallBack<List<AddressBookInfo>> callBack);

        public abstract void addFollow(List<String> uuids, ICallBack<Object> callBack);
    }
}
