package com.yl.hsstudy.rx;

/**
 * Codes of the server's response envelope {"code": "...", "msg": "...", "data": ...} that the app
 * knows by name. A failed response whose code is listed here reaches RxSubscriber._onError as the
 * code itself, so callers can compare it (LoginPresenter and CODE_20039); any other failed code
 * reaches _onError as the server's msg.
 */
public enum HttpCode {
    /** 成功 */
    CODE_200("200", "成功"),
    /** 初始密码，需重新设置密码 */
    CODE_20039("20039", "初始密码，请重新设置密码"),
    /** 网络或数据错误（请求失败且无缓存） */
    CODE_30001("30001", "网络连接失败，请稍后重试");

    private final String mCode;
    private final String mMsg;

    HttpCode(String code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public String getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    /** The constant with this code, or null. */
    public static HttpCode of(String code) {
        for (HttpCode c : values()) {
            if (c.mCode.equals(code)) return c;
        }
        return null;
    }
}
