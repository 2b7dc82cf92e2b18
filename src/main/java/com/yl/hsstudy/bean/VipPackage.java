/*
 * Read-only goods package. goods_price is text, so price arithmetic or formatting must parse it
 * first.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A VIP goods package.
 */
public class VipPackage implements Serializable {
    private String goods_no;
    private String goods_title;
    private String goods_price;
    /**
     * Returned as is; it may be null.
     */
    private String promotion_desc;

    public String getGoods_no() {
        return goods_no;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getPromotion_desc() {
        return promotion_desc;
    }
}
