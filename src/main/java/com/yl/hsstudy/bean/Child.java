/*
 * Holds a child of a parent user: the student code, name and pictures are read-only, while the
 * class and school fields and emptyChild have setters, so the child's placement can be changed
 * after the object exists.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A child of a parent user, with its school and class.
 */
public class Child implements Serializable {
    private String s_code;
    private String s_name;
    /**
     * Two picture fields, pic_url and s_pic, are kept apart; this class never falls back from one
     * to the other, so a caller picks which to show.
     */
    private String pic_url;
    private String s_pic;
    /**
     * class_id and class_name are set independently; changing one without the other leaves them
     * out of step.
     */
    private String class_id;
    private String class_name;
    /**
     * The same holds for school_code and school_name: each setter touches only its own field.
     */
    private String school_code;
    private String school_name;
    /**
     * Set only through setEmptyChild; false by default, so an entry counts as non-empty unless
     * marked.
     */
    private boolean emptyChild;

    public String getS_code() {
        return s_code;
    }

    public String getS_name() {
        return s_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getS_pic() {
        return s_pic;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getSchool_code() {
        return school_code;
    }

    public void setSchool_code(String school_code) {
        this.school_code = school_code;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public boolean isEmptyChild() {
        return emptyChild;
    }

    public void setEmptyChild(boolean emptyChild) {
        this.emptyChild = emptyChild;
    }
}
