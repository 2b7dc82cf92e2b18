/*
 * Wraps one page of Message rows; getRows hands back the held list itself, which is null until it
 * is assigned.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of messages.
 */
public class MsgResult implements Serializable {
    private List<Message> rows;

    public List<Message> getRows() {
        return rows;
    }
}
