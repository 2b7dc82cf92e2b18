/*
 * Holds one option of an evaluation question: its id, item and name are read-only, and a selected
 * flag can be set.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * An option of an evaluation question.
 */
public class EvaluateOptions implements Serializable {
    private String id;
    private String optionsItem;
    private String optionsName;
    /**
     * Each option keeps its own flag; setting one selected does not clear the others, so single
     * choice must be kept by the caller.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getOptionsItem() {
        return optionsItem;
    }

    public String getOptionsName() {
        return optionsName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
