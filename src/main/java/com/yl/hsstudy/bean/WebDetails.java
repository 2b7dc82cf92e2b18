package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A title and HTML content shown in the simple web view.
 */
public class WebDetails implements Serializable {
    private String title;
    private String content;

    public WebDetails(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
