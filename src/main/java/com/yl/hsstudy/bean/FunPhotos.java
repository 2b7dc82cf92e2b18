/*
 * Serializable bean holding one quiz entry's id, picture, text, QR code and charge, all as strings
 * and all accessed through plain getters and setters.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

public class FunPhotos implements Serializable{

    private String quiz_id;

    /**
     * Stored as given, with no base URL added.
     */
    private String quiz_pic;

    private String quiz_content;

    private String qr_code;

    /**
     * Kept as a string; nothing here parses or validates it.
     */
    private String charge;

    public String getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public String getQuiz_pic() {
        return quiz_pic;
    }

    public void setQuiz_pic(String quiz_pic) {
        this.quiz_pic = quiz_pic;
    }

    public String getQuiz_content() {
        return quiz_content;
    }

    public void setQuiz_content(String quiz_content) {
        this.quiz_content = quiz_content;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
