/*
 * Serializable pair of VideoPath objects, one for the quiz video and one for the answer video;
 * both are null until set.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

public class FunVideo implements Serializable {
    private VideoPath quiz_url;

    private VideoPath answer_url;

    public VideoPath getQuiz_url() {
        return quiz_url;
    }

    public void setQuiz_url(VideoPath quiz_url) {
        this.quiz_url = quiz_url;
    }

    public VideoPath getAnswer_url() {
        return answer_url;
    }

    public void setAnswer_url(VideoPath answer_url) {
        this.answer_url = answer_url;
    }
}
