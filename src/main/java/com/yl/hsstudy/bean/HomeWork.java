/*
 * Holds one student's submitted homework: the student's name and picture, the upload time, a
 * comment and the answer as HTML, all read-only.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A student's submitted homework answer.
 */
public class HomeWork implements Serializable {
    private String stu_name;
    private String pic_url;
    private String upload_time;
    private String comment;
    /**
     * The answer body as an HTML string; this class neither checks nor escapes it.
     */
    private String html;

    public String getStu_name() {
        return stu_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public String getComment() {
        return comment;
    }

    public String getHtml() {
        return html;
    }
}
