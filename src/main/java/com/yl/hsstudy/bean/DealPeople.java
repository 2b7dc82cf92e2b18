/*
 * Holds one staff member who can handle a leave: id, name and picture are read-only, and backSet
 * is the one flag with a setter.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A staff member who can handle a leave.
 */
public class DealPeople implements Serializable {
    private String id;
    private String name;
    private String pic_url;
    /**
     * False until setBackSet(true) is called; nothing here resets it.
     */
    private boolean backSet;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public boolean isBackSet() {
        return backSet;
    }

    public void setBackSet(boolean backSet) {
        this.backSet = backSet;
    }
}
