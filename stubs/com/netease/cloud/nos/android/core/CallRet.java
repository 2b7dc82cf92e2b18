// Stand-in for the NetEase NOS upload SDK core.CallRet: an upload's outcome: HTTP code and the
// message of the upload callback ({"code":200,"ret":{"vid":...}} on success).
package com.netease.cloud.nos.android.core;

public class CallRet {
    private final int httpCode;
    private final String callbackRetMsg;

    public CallRet(int httpCode, String callbackRetMsg) {
        this.httpCode = httpCode;
        this.callbackRetMsg = callbackRetMsg;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getCallbackRetMsg() {
        return callbackRetMsg;
    }
}
