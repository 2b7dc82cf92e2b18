/*
 * Holds one row of the application list as read-only strings: the applicant, the school or student
 * applied for, the relation, and the review outcome with its message.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * An application to bind a school or a child, with its review state (status "0" pending, "1" passed, "2" rejected).
 */
public class ApplyListBean implements Serializable {
    private String name;
    private String picUrl;
    /**
     * Kept as a String code, so a check must compare with "0", "1" or "2" as strings, not as ints.
     */
    private String status;
    private String ctime;
    private String schoolName;
    /**
     * A String flag rather than a boolean; no method here turns it into one.
     */
    private String ismaster;
    private String student_name;
    private String s_code;
    private String relation;
    private String description;
    /**
     * Text from the review, kept apart from the status code.
     */
    private String review_msg;

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getCtime() {
        return ctime;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getIsmaster() {
        return ismaster;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getS_code() {
        return s_code;
    }

    public String getRelation() {
        return relation;
    }

    public String getDescription() {
        return description;
    }

    public String getReview_msg() {
        return review_msg;
    }
}
