/*
 * Sign-in record built through setters. Only signaddr can be read back through a getter here; the
 * other six fields are written but have no getters, so their values leave the object only through
 * serialization or reflection.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A parent's QR sign-in record, sent as form fields.
 */
public class QrSign implements Serializable {
    private String signaddr;
    private String reason;
    private String signText;
    private String signTime;
    private String signType;
    /**
     * Longitude and latitude are held as strings, so callers pick the number format before setting
     * them.
     */
    private String signlng;
    private String signlat;

    public String getSignaddr() {
        return signaddr;
    }

    public void setSignaddr(String signaddr) {
        this.signaddr = signaddr;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSignText(String signText) {
        this.signText = signText;
    }

    /**
     * Stored as given; the setter enforces no time format.
     */
    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setSignlng(String signlng) {
        this.signlng = signlng;
    }

    public void setSignlat(String signlat) {
        this.signlat = signlat;
    }
}
