/*
 * Contract for inviting a family member: the presenter loads option lists for two pickers and
 * hands them to the view's dialogs, then submits name, phone, ID type, ID number and type and
 * reports completion through inviteSucceed.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Option;

import java.util.List;

public interface InviteFamilyMemberContract {

    interface View extends IView{

        /**
         * Takes the chosen option as a separate key and value, not an Option, so the view updates
         * its field without looking up the list.
         */
        void updataIsmaster(String key, String value);

        void showIsmasterDialog(List<Option> list);

        void showCardIdTypeDialog(List<Option> list);

        void inviteSucceed();

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getIsmasterlList();

        public abstract void getCardIdTypeList();

        public abstract void sendInvite(String name, String tel, String certificatetype, String certificateno, String type);

    }

}
