/*
 * Read-only class sign-in statistics. need, real and offwork are strings, so any arithmetic on
 * them, such as need minus real, requires parsing first.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * Sign-in statistics of a class.
 */
public class SignClass implements Serializable {
    private String id;
    private String text;
    private String need;
    private String real;
    private String offwork;
    /**
     * Plain text, returned unchanged.
     */
    private String teacher_name;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getNeed() {
        return need;
    }

    public String getReal() {
        return real;
    }

    public String getOffwork() {
        return offwork;
    }

    public String getTeacher_name() {
        return teacher_name;
    }
}
