/*
 * Holds one subject result for a student in an exam, with getShowScore choosing what to display.
 * The one-argument constructor fills only the subject name, and the two-argument one fills only
 * the student name and score. Every other field stays null until its setter runs.
 */
package com.yl.hsstudy.bean;

public class SubjectScore {
    private String exam_code; //(string, optional): 考试编号 ,
    private String subject_name; //(string, optional): 科目名称 ,
    private String student_name; //(string, optional): 学生姓名 ,
    private String student_uuid; //(string, optional): 学生编号 ,
    private String full_score; //(string, optional): 满分 ,
    private String score; //(string, optional): 得分 ,
    private String score_level; //(string, optional): 评级 ,
    private String exam_name; //(string, optional): 考试名称 ,
    /**
     * Only the exact value "1" makes getShowScore return score_level. Unlike Score.isShowLevel, a
     * null or any other value falls back to score.
     */
    private String has_level;

    public SubjectScore() {
    }

    public SubjectScore(String subject_name) {
        this.subject_name = subject_name;
    }

    public SubjectScore(String student_name, String score) {
        this.student_name = student_name;
        this.score = score;
    }

    public String getExam_code() {
        return exam_code;
    }

    public void setExam_code(String exam_code) {
        this.exam_code = exam_code;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_uuid() {
        return student_uuid;
    }

    public void setStudent_uuid(String student_uuid) {
        this.student_uuid = student_uuid;
    }

    public String getFull_score() {
        return full_score;
    }

    public void setFull_score(String full_score) {
        this.full_score = full_score;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore_level() {
        return score_level;
    }

    public void setScore_level(String score_level) {
        this.score_level = score_level;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getHas_level() {
        return has_level;
    }

    public void setHas_level(String has_level) {
        this.has_level = has_level;
    }

    /**
     * Example: has_level "1" with score_level "A" and score "92" returns "A"; has_level "0" or
     * null returns "92". The result is null if the chosen field was never set.
     */
    public String getShowScore() {
        if ("1".equals(has_level)) {
            return score_level;
        }
        return score;
    }
}
