/*
 * Read-only holder of four strings. token, sl and cl are returned as held, with no validation or
 * expiry check here.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * Content of the TV login QR code.
 */
public class TvQrCodeLogin implements Serializable {
    private String desc;
    private String token;
    private String sl;
    private String cl;

    public String getDesc() {
        return desc;
    }

    public String getToken() {
        return token;
    }

    public String getSl() {
        return sl;
    }

    public String getCl() {
        return cl;
    }
}
