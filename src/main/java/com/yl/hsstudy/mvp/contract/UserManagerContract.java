/*
 * Contract for editing the user's profile from a NimUserInfo. It can upload a face image, save the
 * name and face, and load the IM user info for updateUserUI.
 */
package com.yl.hsstudy.mvp.contract;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface UserManagerContract {

    interface View extends IView {

        void updateUserUI(NimUserInfo userInfo);
    }

    abstract class Presenter extends APresenter<View> {
        public void setUploadUser(boolean isUploadUser) {
            this.isUploadUser = isUploadUser;
        }

        /**
         * Starts false and changes only through setUploadUser.
         */
        private boolean isUploadUser = false;

        public Presenter(View view) {
            super(view);
        }

        public boolean isUploadUser() {
            return isUploadUser;
        }

        public abstract void uploadUserFace(String file);

        /**
         * One saveUserInfo overload takes the NimUserInfo with a face and alias; the other takes
         * only a name and a face.
         */
        public abstract void saveUserInfo(NimUserInfo nimUserInfo, String face, String aliasName);

        public abstract void getIMUserInfo();

        public abstract void saveUserInfo(String name, String face);
    }
}
