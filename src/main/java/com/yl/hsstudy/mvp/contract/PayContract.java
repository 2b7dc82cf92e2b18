/*
 * Declares a payment contract: pay takes the goods and a flag choosing between two channels, and
 * the view hears of success through paySucceed.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Goods;

public interface PayContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void pay(Goods goods, boolean isAliPay); //微信支付或支付宝支付

  }

  interface View extends IView {

    void paySucceed();
  }
}
