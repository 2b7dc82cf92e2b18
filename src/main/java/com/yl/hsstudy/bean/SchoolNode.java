/*
 * Mutable id/title pair for a column of a school page. Both fields have setters, so instances can
 * be filled by hand as well as deserialized.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A column (node) of a school's page.
 */
public class SchoolNode implements Serializable {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
