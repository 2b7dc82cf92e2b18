/*
 * Mutable sign-in row with a getter and setter for each field, so it can be built by hand or
 * filled whole. Every field is a String, and signTime and signReferenceTime are stored as text
 * that nothing here parses or compares.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A teacher's sign-in row of a day period.
 */
public class TeacherSignSimple implements Serializable {
    private String type;
    private String address;
    private String signTime;
    /**
     * Free text; the setter checks for no allowed values.
     */
    private String status;
    /**
     * Kept next to signTime, but nothing here relates the two, so any comparison between them
     * belongs to callers.
     */
    private String signReferenceTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSignReferenceTime() {
        return signReferenceTime;
    }

    public void setSignReferenceTime(String signReferenceTime) {
        this.signReferenceTime = signReferenceTime;
    }
}
