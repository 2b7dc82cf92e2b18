/*
 * Mutable health-record row: every field except stud_pic has a setter, so a record can be built
 * and filled field by field as well as received whole. stature, weight and temperature stay
 * strings, and no unit or range is checked.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A student's health record.
 */
public class StudentPHR implements Serializable {
    private String id;
    /**
     * stud_id and class_id are plain strings. Setting them looks nothing up, so stud_name and
     * stud_pic are not refreshed.
     */
    private String stud_id;
    private String stud_name;
    private String class_id;
    private String stature;
    private String weight;
    private String temperature;
    /**
     * Stored as given; no time format is imposed.
     */
    private String ctime;
    private String stud_pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStud_id() {
        return stud_id;
    }

    public void setStud_id(String stud_id) {
        this.stud_id = stud_id;
    }

    public String getStud_name() {
        return stud_name;
    }

    public void setStud_name(String stud_name) {
        this.stud_name = stud_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getStature() {
        return stature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * The only getter with no matching setter, so stud_pic keeps the value it was filled with.
     */
    public String getStud_pic() {
        return stud_pic;
    }
}
