/*
 * Pairs the red flower total, held as text, with the list of SafflowerRules. Both are null unless
 * assigned.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Red flower total and its rules.
 */
public class RedFlowerResult implements Serializable {
    private String total;
    private List<SafflowerRules> task;

    public String getTotal() {
        return total;
    }

    public List<SafflowerRules> getTask() {
        return task;
    }
}
