/*
 * Holds the signed fields of a WeChat Pay order. No setter or constructor assigns them, so they
 * are filled only by deserialization, and each getter returns its field unchanged.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A WeChat Pay order to hand to the WeChat SDK.
 */
public class WepayOrderInfo implements Serializable {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
