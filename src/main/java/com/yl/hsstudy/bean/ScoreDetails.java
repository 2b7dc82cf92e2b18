/*
 * Exam scores in two views. total holds one ScoreItem per subject, and details groups each
 * subject's SubjectScore list under its subject_name.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Exam scores: averages per subject and each subject's student scores.
 */
public class ScoreDetails implements Serializable {
    private List<ScoreItem> total;
    private List<Subject> details;

    public List<ScoreItem> getTotal() {
        return total;
    }

    public List<Subject> getDetails() {
        return details;
    }

    /**
     * Static nested and Serializable. It is a different type from the top-level Subject bean,
     * which shares its simple name, so imports must pick the right one.
     */
    public static class Subject implements Serializable {
        private String subject_name;
        private List<SubjectScore> details;

        public String getSubject_name() {
            return subject_name;
        }

        public List<SubjectScore> getDetails() {
            return details;
        }
    }
}
