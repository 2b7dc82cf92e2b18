package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A reward amount choice; type "quota" is a fixed amount, "custom" lets the user enter one.
 */
public class Exceptional implements Serializable {
    private String id;
    private int amount;
    private String type;

    public Exceptional(String id, int amount, String type) {
        this.id = id;
        this.amount = amount;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
