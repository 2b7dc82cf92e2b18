package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * The user's VIP status and expiry time.
 */
public class VipStatus implements Serializable {
    private String status;
    private String time;

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
