// Stand-in for the NetEase IM SDK (nimlib) ResponseCode: the result codes the IM stand-in reports.
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** Wrong token for the account. */
    public static final int RES_EUNAUTHORIZED = 302;
    /** Unknown account, or a missing file to send. */
    public static final int RES_ENONEXIST = 404;
    /** The IM server (the backend stand-in) could not be reached. */
    public static final int RES_ETIMEOUT = 408;
    /** Not logged in. */
    public static final int RES_EUNLOGIN = 403;
    public static final int RES_EXCEPTION = 1000;
}
