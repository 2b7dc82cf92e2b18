package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A question of a play room evaluation and its answer.
 */
public class PlayRoomAnswer implements Serializable {
    private String title;
    private String answer;

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }
}
