/*
 * Receives WeChat SDK callbacks after a share or login request, turns the SDK result code into an
 * EventShare status sent on RxBus, and then closes itself. initData hands the launching intent to
 * the shared IWXAPI with this activity as handler, and the SDK then calls onReq or onResp. A
 * successful response is also posted whole to EventBus's default bus.
 */
package com.yl.hsstudy.wxapi;

import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.event.EventShare;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.utils.TencentUtils;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";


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
        // Without this call onResp never runs, so nothing here would call finish.
        TencentUtils.getInstance().getIWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged, and the activity is not finished on this path.
        KLog.d(TAG,baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        KLog.d(TAG,baseResp.errCode);
        // Each case sends one status: 1 for ERR_OK, 3 for a user cancel, and 2 for the listed
        // failures and any unrecognized code.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                RxBus.getInstance().send(new EventShare(2));
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                RxBus.getInstance().send(new EventShare(3));
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Listeners can read fields of the SDK response that EventShare does not carry.
                EventBus.getDefault().post(baseResp);
                RxBus.getInstance().send(new EventShare(1));
                finish();
                break;
            default:
                RxBus.getInstance().send(new EventShare(2));
                finish();
                break;
        }
    }
}
