package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * Full score and average of a subject in an exam.
 */
public class ScoreItem implements Serializable {
    private String subject_name;
    private String full_score;
    private String average;

    public String getSubject_name() {
        return subject_name;
    }

    public String getFull_score() {
        return full_score;
    }

    public String getAverage() {
        return average;
    }
}
