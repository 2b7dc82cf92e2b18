package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * The state of a live channel.
 */
public class LiveState implements Serializable {
    private String status;
    private boolean living;

    public String getStatus() {
        return status;
    }

    public boolean isLiving() {
        return living;
    }
}
