/*
 * Read-only payment row whose four fields are raw strings. total_amount and pay_time are not
 * parsed here, so any arithmetic or formatting falls to callers.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A payment record.
 */
public class PayRecords implements Serializable {
    private String goods_title;
    private String total_amount;
    private String pay_time;
    private String pay_type;

    public String getGoods_title() {
        return goods_title;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }
}
