/*
 * Holds a pickable category with an id, a name, a numeric type id and a selection flag; the
 * one-argument constructor sets only the name, leaving id null, typeid 0 and selected false.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A content category (node) that can be picked, or a report reason.
 */
public class Category implements Serializable {
    private String id;
    private String name;
    private int typeid;
    /**
     * The only field with a setter, so selection is the one state that changes after construction.
     */
    private boolean selected;

    public Category() {
    }

    public Category(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTypeid() {
        return typeid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
