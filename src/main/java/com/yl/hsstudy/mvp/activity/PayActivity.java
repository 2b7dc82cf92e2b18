/*
 * Shows a payment sheet for one Goods item passed in the launching Intent under "bean", lets the
 * user switch between two payment options, and hands the goods plus the chosen option to the
 * presenter. initData fills the price label and description and preselects the Alipay image. The
 * two row handlers keep exactly one image selected, and onBtnPayClicked reads that selection as a
 * boolean. When the presenter reports success through paySucceed, the activity returns RESULT_OK
 * to its caller and closes.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Goods;
import com.yl.hsstudy.mvp.contract.PayContract;
import com.yl.hsstudy.mvp.presenter.PayPresenter;

public class PayActivity
    extends BaseActivity<PayContract.Presenter>
    implements PayContract.View {

    /**
     * Assigned by PayActivity_ViewBinding from the layout.
     */
    protected TextView mTvDesc;
    protected ImageView mIvWeipaySelect;
    protected ImageView mIvAlipaySelect;
    protected Button    mBtnPay;

    protected        void initMVP()      { mPresenter = new PayPresenter(this); }

    @Override
    protected boolean hasActionBar()     { return false; }

    @Override
    protected int     getLayoutId()      { return R.layout.activity_pay; }

    private Goods     mGoods;

    @Override
    protected void    initView() {
        //设置窗口的位置及大小
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置对话框的大小
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void    initData() {
        Intent intent = getIntent();
        // If the extra is missing, mGoods stays null, the labels keep their layout text, and a
        // later pay click passes null to the presenter.
        mGoods = (Goods) intent.getSerializableExtra("bean");
        if (mGoods != null) {
            mBtnPay.setText("确认支付￥" + mGoods.getPrice() + "元");
            mTvDesc.setText(mGoods.getDesc());
        }

        // Alipay is the default, so a pay click without touching either row sends true.
        mIvAlipaySelect.setSelected(true);
    }

    public void    onIvBackClicked() {
        finish();
    }

    public void    onRlAlipayClicked() {
        mIvAlipaySelect.setSelected(true);
        mIvWeipaySelect.setSelected(false);
    }

    public void    onRlWepayClicked() {
        mIvAlipaySelect.setSelected(false);
        mIvWeipaySelect.setSelected(true);
    }

    public void    onBtnPayClicked() {
        // True means Alipay and false means the Weipay option; the choice is read from the image's
        // selected state rather than from a separate field.
        mPresenter.pay(mGoods, mIvAlipaySelect.isSelected());
    }

    @Override
    public void    paySucceed() {
        // RESULT_OK lets a caller that started this screen for a result react to the completed
        // payment.
        setResult(RESULT_OK);
        finish();
    }

}
