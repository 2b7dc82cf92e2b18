/*
 * Holds one course of a course type as read-only strings: name, introduction, tag and pictures.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A course of a course type.
 */
public class CourseCategory implements Serializable {
    private String name;
    private String intro;
    private String tag;
    /**
     * pics is one String, not a list; this class does not split it.
     */
    private String pics;

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getTag() {
        return tag;
    }

    public String getPics() {
        return pics;
    }
}
