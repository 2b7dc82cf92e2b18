/*
 * School record, created either through the name/code constructor or by reflective filling.
 * Binding state is held in bindSchool, bindSchoolStatus and a bindStuList of Child entries.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A school (campus).
 */
public class School implements Serializable {
    private String code;
    private String name;
    private String bindSchoolStatus;
    private String icon;
    private boolean bindSchool;
    private List<Child> bindStuList;

    /**
     * Sets only name and code. The binding fields stay at false or null, and the class declares no
     * no-arg constructor.
     */
    public School(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getBindSchoolStatus() {
        return bindSchoolStatus;
    }

    public String getIcon() {
        // Turns a null icon into an empty string.
        return icon == null ? "" : icon;
    }

    public boolean isBindSchool() {
        return bindSchool;
    }

    public List<Child> getBindStuList() {
        return bindStuList;
    }
}
