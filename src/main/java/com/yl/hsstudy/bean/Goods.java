/*
 * Serializable item with a name, count, price and description, all kept as strings. They are set
 * only by the constructor and have no setters, so they never change after creation.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

public class Goods implements Serializable {
    public Goods(String name, String num, String price, String desc) {
        this.name = name;
        this.num = num;
        this.price = price;
        this.desc = desc;
    }

    private String name;
    private String num;
    private String price;
    private String desc;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

}
