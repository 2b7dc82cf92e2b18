/*
 * Carries one int share outcome set at construction and read back by getResult; nothing limits it
 * to the three SHARE_ codes.
 */
package com.yl.hsstudy.event;

public class EventShare {
    private int result;

    public static final int SHARE_SUCCEED = 1;
    public static final int SHARE_FAILED = 2;
    public static final int SHARE_CANCEL = 3;

    public EventShare(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
