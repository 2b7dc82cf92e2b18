/*
 * Holds one class entry of the tree list with an id, a display text and a checked flag, all of
 * them writable through setters.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A selectable class in the class tree list.
 */
public class ClassSelect implements Serializable {
    private String id;
    private String text;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns false until setChecked(true) is called.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
