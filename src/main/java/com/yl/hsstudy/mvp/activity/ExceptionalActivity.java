/*
 * Presents a payment panel with a three-column grid of preset amounts, a displayed amount, and a
 * choice between Alipay and WeChat Pay that the presenter receives when paying. The displayed
 * amount is the only value getPayAmount reads. It is set from the first preset at start, replaced
 * when a preset is tapped, and replaced again by whatever text the adapter reports through
 * setEtContentView. The payment choice lives both in isAliPay and in the two icons' selected
 * states, and onPayWayClicked keeps them in step.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ExceptionalAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Exceptional;
import com.yl.hsstudy.mvp.contract.ExceptionalContract;
import com.yl.hsstudy.mvp.presenter.ExceptionalPresenter;
import com.yl.hsstudy.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ExceptionalActivity extends BaseActivity<ExceptionalContract.Presenter> implements ExceptionalContract.View {
    protected RecyclerView mRv;
    protected ImageView mImgAliPay;
    protected ImageView mImgWechatPay;
    protected TextView mPayMoney;

    /**
     * true为支付宝支付，false为微信支付，默认支付宝支付
     */
    private boolean isAliPay = true;
    private ExceptionalAdapter mEAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new ExceptionalPresenter(this);
    }

    @Override
    protected void initView() {
        // Stretches the window to full screen width and 60% of screen height; for example, a
        // screen 1920 px tall gives a window 1152 px tall.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DisplayUtils.getScreenWidth(this);
        layoutParams.height = (int) (DisplayUtils.getScreenHeight(this) * 0.6);
        window.setAttributes(layoutParams);
    }

    protected void onCancelClicked() {
        finishActivity();
    }

    /**
     * 选择支付宝或者微信
     */
    protected void onPayWayClicked(View view) {
        // Each payment method can be chosen from both its row and its icon; any other id leaves
        // the selection unchanged.
        switch (view.getId()) {
            case R.id.rl_alipay:
            case R.id.iv_aliPay:
                // Exactly one icon is selected after either branch, matching the value stored in
                // isAliPay.
                mImgAliPay.setSelected(true);
                mImgWechatPay.setSelected(false);
                isAliPay = true;
                break;
            case R.id.rl_wechatPay:
            case R.id.iv_wechatPay:
                mImgAliPay.setSelected(false);
                mImgWechatPay.setSelected(true);
                isAliPay = false;
                break;
        }
    }

    /**
     * 按所选方式支付
     */
    protected void onLLPayClicked() {
        mPresenter.payExceptional(isAliPay);
    }

    @Override
    protected void initData() {
        mRv.setHasFixedSize(true);
        mRv.setFocusable(false);
        // Three presets per row.
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        mEAdapter = new ExceptionalAdapter(this, mPresenter.getExceptionalList());
        mRv.setAdapter(mEAdapter);
        // Requires a non-empty preset list; get(0) on an empty one throws
        // IndexOutOfBoundsException.
        mPayMoney.setText(String.valueOf(mPresenter.getExceptionalList().get(0).getAmount()));
        mEAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Marks the tapped preset so the adapter can redraw the highlight, then shows that
                // preset's amount.
                mEAdapter.setCurrentItem(position);
                mEAdapter.notifyDataSetChanged();
                Exceptional exceptional = mPresenter.getExceptionalList().get(position);
                mPayMoney.setText(String.valueOf(exceptional.getAmount()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Text typed in the adapter overwrites the shown amount, so whichever came last, a tap or
        // typing, decides what is paid.
        mEAdapter.setEtContentView(s -> mPayMoney.setText(s));
    }

    @Override
    public void paySucceed() {

    }

    @Override
    public String getPayAmount() {
        // Returns the displayed text as it is; no number parsing happens here.
        return mPayMoney.getText().toString();
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exceptional;
    }

}
