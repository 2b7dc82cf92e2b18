/*
 * Contract for the invite-code screen: the presenter creates a code or fetches its image, and the
 * view receives the text or the QR bitmap through two setInviteCode overloads chosen by argument
 * type.
 */
package com.yl.hsstudy.mvp.contract;

import android.graphics.Bitmap;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface InviteCodeContract {

    interface View extends IView{

        // 显示邀请码二维码图片
        void setInviteCode(Bitmap bitmap);

        // 显示邀请码
        void setInviteCode(String code);

    }

    abstract class Presenter extends APresenter<View>{

        public Presenter(View view) {
            super(view);
        }

        public abstract void createInviteCode();

        // 获取邀请码图片
        public abstract void getInviteCodeImg();

    }

}
