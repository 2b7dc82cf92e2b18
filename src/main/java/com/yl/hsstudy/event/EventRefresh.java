/*
 * Carries one int location code fixed at construction; receivers ask isRefresh whether it equals
 * one of the REFRESH_ constants.
 */
package com.yl.hsstudy.event;

public class EventRefresh {

    public static final int REFRESH_HOMEWORK = 1;
    public static final int REFRESH_TEACHERING_PLAN = 2;
    public static final int REFRESH_SETTING_STUDENTINFO = 3;
    public static final int REFRESH_SETTING_PARENTINFO = 4;
    public static final int REFRESH_NODE_CONTENT = 5;
    public static final int REFRESH_STUDENT_PHR = 6;
    public static final int REFRESH_LEAVE_LIST = 7;
    public static final int REFRESH_COLLECT = 8;
    public static final int REFRESH_MONITOR = 9;
    private int refreshLoc;

    public EventRefresh(int refreshLoc) {
        this.refreshLoc = refreshLoc;
    }

    /**
     * Plain equality, so new EventRefresh(REFRESH_COLLECT).isRefresh(8) is true, and any code
     * outside 1 to 9 matches no constant.
     */
    public boolean isRefresh(int refreshLoc) {
        return refreshLoc == this.refreshLoc;
    }

}
