/*
 * Holds one pickable label with an id, a name and a selected flag; only the flag can change.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A label that can be picked for content.
 */
public class Label implements Serializable {
    private String id;
    private String name;
    /**
     * Each label keeps its own flag, so how many are selected at once is up to the caller.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
