/*
 * Holds one evaluation question with its style, its options and the chosen result; result is the
 * only field with a setter, so an answer can be recorded on the object.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An evaluation question with its options and the answer given.
 */
public class Evaluate implements Serializable {
    private String id;
    private String title;
    private String style;
    /**
     * Null until set; nothing checks that it matches an option.
     */
    private String result;
    /**
     * Holds the options as EvaluateOptions, not the given answer; that is kept in result.
     */
    private List<EvaluateOptions> answer;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStyle() {
        return style;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<EvaluateOptions> getAnswer() {
        return answer;
    }
}
