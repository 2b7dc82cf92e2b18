package com.yl.hsstudy.wxapi;

import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.event.EventPayResult;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.utils.TencentUtils;

/**
 * Receives the WeChat Pay answer; the activity exists only to dispatch the launching intent and
 * then close. PayPresenter and ExceptionalPresenter read the answer as an EventPayResult on RxBus.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxentry;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        TencentUtils.getInstance().getIWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        KLog.d(TAG, baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        KLog.d(TAG, baseResp.errCode);
        // Only a pay answer is passed on; the readers look at errCode and prepayId.
        if (baseResp instanceof PayResp) {
            RxBus.getInstance().send(new EventPayResult((PayResp) baseResp));
        }
        finish();
    }
}
