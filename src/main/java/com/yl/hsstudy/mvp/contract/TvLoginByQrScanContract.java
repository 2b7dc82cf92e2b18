/*
 * Contract for logging in on a TV by scanning its QR code. scanTvQrCode reports to the view
 * through scanTvQrCodeError or scanTvQrCodeSucceed. confirmLoginTv reports through an ICallBack
 * passed by the caller.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface TvLoginByQrScanContract {

    interface View extends IView {

        void scanTvQrCodeError();

        void scanTvQrCodeSucceed(String s);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * Takes the TV's login uuid together with the phone user's account id and token.
         */
        public abstract void scanTvQrCode(String tvLoginUuid, String account_id, String token);

        public abstract void confirmLoginTv(String tvLoginUuid, ICallBack<Object> callBack);

    }
}
