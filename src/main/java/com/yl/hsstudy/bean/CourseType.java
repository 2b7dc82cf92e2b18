/*
 * Serializable pairing of a view_type string with a list of CourseCategory items. Both fields are
 * null until set, and the list is returned as stored.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

public class CourseType implements Serializable {
    private String view_type;

    private List<CourseCategory> list;

    public String getView_type() {
        return view_type;
    }

    public void setView_type(String view_type) {
        this.view_type = view_type;
    }

    public List<CourseCategory> getList() {
        return list;
    }

    public void setList(List<CourseCategory> list) {
        this.list = list;
    }
}
