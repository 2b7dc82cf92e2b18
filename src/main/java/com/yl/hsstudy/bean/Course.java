package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A class's subject in the course list.
 */
public class Course implements Serializable {
    private String class_name;
    private String subject_name;

    public String getClass_name() {
        return class_name;
    }

    public String getSubject_name() {
        return subject_name;
    }
}
