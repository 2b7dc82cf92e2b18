/*
 * Holds a period twice, as display text and as millisecond values. Each setter changes only its
 * own field, so callers must set the text and long forms consistently.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A monitor open period of today, as text and as milliseconds.
 */
public class PeriodTime implements Serializable {
    private String startTime;
    private String endTime;
    private long longStartIime;
    private long longEndIime;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getLongStartIime() {
        return longStartIime;
    }

    /**
     * Nothing checks that the start comes before the end or that it matches the startTime text.
     */
    public void setLongStartIime(long longStartIime) {
        this.longStartIime = longStartIime;
    }

    public long getLongEndIime() {
        return longEndIime;
    }

    public void setLongEndIime(long longEndIime) {
        this.longEndIime = longEndIime;
    }
}
