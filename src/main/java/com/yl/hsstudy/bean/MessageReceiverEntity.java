/*
 * Holds one selectable receiver of a message: uuid, name, s_name and the selected flag all have
 * setters, so a receiver entry can be built and picked in code.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A receiver of a message; s_name holds the read state or class name.
 */
public class MessageReceiverEntity implements Serializable {
    private String uuid;
    private String name;
    /**
     * Its meaning depends on the list that fills it; this class does not tell the two uses apart.
     */
    private String s_name;
    /**
     * False until setSelected(true); each entry keeps its own flag.
     */
    private boolean selected;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
