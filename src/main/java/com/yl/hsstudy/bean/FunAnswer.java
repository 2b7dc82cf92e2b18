package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A fun quiz entry of a content node.
 */
public class FunAnswer implements Serializable {
    private String quiz_id;
    private String quiz_content;

    public String getQuiz_id() {
        return quiz_id;
    }

    public String getQuiz_content() {
        return quiz_content;
    }
}
