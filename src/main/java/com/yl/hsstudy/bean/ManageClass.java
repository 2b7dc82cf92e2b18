/*
 * Serializable pair of a class code and its display text, with plain accessors and no derived
 * values.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

public class ManageClass implements Serializable {
    private String class_code;
    private String text;

    public String getClass_code() {
        return class_code;
    }

    public void setClass_code(String class_code) {
        this.class_code = class_code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
