package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A red flower rule: points per action and the maximum.
 */
public class SafflowerRules implements Serializable {
    private String point_name;
    private String points;
    private String num;
    private String max;

    public String getPoint_name() {
        return point_name;
    }

    public String getPoints() {
        return points;
    }

    public String getNum() {
        return num;
    }

    public String getMax() {
        return max;
    }
}
