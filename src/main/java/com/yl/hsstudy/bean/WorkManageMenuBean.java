/*
 * Holds one work management menu entry: a name and an int pic, each set and read through plain
 * accessors with no checks.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * An entry of the work management menu.
 */
public class WorkManageMenuBean implements Serializable {
    private String name;
    private int pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
