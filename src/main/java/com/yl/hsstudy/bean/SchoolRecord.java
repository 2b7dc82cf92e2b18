/*
 * Holds one student's attendance record for a day: punch times, addresses, photos and the late or
 * early values for the morning and afternoon sessions. isLate and isLeave treat a value as set
 * when it is non-empty and not "0". getTodayStatus labels only the arrival. getStatus combines all
 * four punch times with am_off_stand_time to choose one label: 未签到 (not checked in), 迟到 (late), 早退
 * (left early), 正常 (normal) or 签到异常 (check-in abnormal). Both labels are computed from the fields
 * on every call, so setters take effect at once.
 */
package com.yl.hsstudy.bean;

import android.text.TextUtils;

import com.yl.hsstudy.utils.DateUtil;

import java.io.Serializable;

/**
 * Serializable lets a whole record be written with Java serialization; every field is a String
 * kept exactly as received.
 */
public class SchoolRecord implements Serializable {
    private String id;
    private String name;
    private String start_pic;
    private String off_pic;
    private String pic_url;
    private String start_time;
    private String start_late;
    private String start_addr;
    private String off_time;
    private String off_early;
    private String off_addr;
    private String status;
    private String am_off_time;    //上午离校打卡时间
    private String am_off_early;   // 上午离校提前
    private String am_off_addr;    // 上午离校地点
    private String pm_start_time;  //下午返校打卡时间
    private String pm_start_late;  // 下午返校迟到
    private String pm_start_addr;  // 下午返校地点
    /**
     * When this is "0" or empty, getStatus uses the single-session rules on start_time and
     * off_time; any other value switches to the rules that need all four punch times.
     */
    private String am_off_stand_time;
    private String pm_start_stand_time;
    private String attence_date;

    public String getAm_off_time() {
        return am_off_time;
    }

    public void setAm_off_time(String am_off_time) {
        this.am_off_time = am_off_time;
    }

    public String getAm_off_early() {
        return am_off_early;
    }

    public void setAm_off_early(String am_off_early) {
        this.am_off_early = am_off_early;
    }

    public String getAm_off_addr() {
        return am_off_addr;
    }

    public void setAm_off_addr(String am_off_addr) {
        this.am_off_addr = am_off_addr;
    }

    public String getPm_start_time() {
        return pm_start_time;
    }

    public void setPm_start_time(String pm_start_time) {
        this.pm_start_time = pm_start_time;
    }

    public String getPm_start_late() {
        return pm_start_late;
    }

    public void setPm_start_late(String pm_start_late) {
        this.pm_start_late = pm_start_late;
    }

    public String getPm_start_addr() {
        return pm_start_addr;
    }

    public void setPm_start_addr(String pm_start_addr) {
        this.pm_start_addr = pm_start_addr;
    }

    public String getAm_off_stand_time() {
        return am_off_stand_time;
    }

    public void setAm_off_stand_time(String am_off_stand_time) {
        this.am_off_stand_time = am_off_stand_time;
    }

    public String getPm_start_stand_time() {
        return pm_start_stand_time;
    }

    public void setPm_start_stand_time(String pm_start_stand_time) {
        this.pm_start_stand_time = pm_start_stand_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart_pic() {
        return start_pic;
    }

    public void setStart_pic(String start_pic) {
        this.start_pic = start_pic;
    }

    public String getOff_pic() {
        return off_pic;
    }

    public void setOff_pic(String off_pic) {
        this.off_pic = off_pic;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStart_late() {
        return start_late;
    }

    public void setStart_late(String start_late) {
        this.start_late = start_late;
    }

    public String getStart_addr() {
        return start_addr;
    }

    public void setStart_addr(String start_addr) {
        this.start_addr = start_addr;
    }

    public String getOff_time() {
        return off_time;
    }

    public void setOff_time(String off_time) {
        this.off_time = off_time;
    }

    public String getOff_early() {
        return off_early;
    }

    public void setOff_early(String off_early) {
        this.off_early = off_early;
    }

    public String getOff_addr() {
        return off_addr;
    }

    public void setOff_addr(String off_addr) {
        this.off_addr = off_addr;
    }

    public String getAttence_date() {
        return attence_date;
    }

    public void setAttence_date(String attence_date) {
        this.attence_date = attence_date;
    }

    /**
     * A null or empty start_late counts as not late; any other value except "0" counts as late.
     */
    public boolean isLate() {
        return !TextUtils.isEmpty(start_late) && !"0".equals(start_late);
    }

    /**
     * Same rule as isLate, applied to off_early.
     */
    public boolean isLeave() {
        return !TextUtils.isEmpty(off_early) && !"0".equals(off_early);
    }

    /**
     * Checks only the arrival. No start_time gives 未签到; otherwise any start_late other than "0",
     * including null or empty, gives 迟到, so the result can differ from isLate.
     */
    public String getTodayStatus() {
        if (DateUtil.isDateStrNull(start_time)) {
            return "未签到";
        } else if (!"0".equals(start_late)) {
            return "迟到";
        }
        return "正常";
    }

    /**
     * Checks run in order and the first match wins; every combination not matched below falls
     * through to 签到异常.
     */
    public String getStatus() {
        if (DateUtil.isDateStrNull(start_time) && DateUtil.isDateStrNull(am_off_time) && DateUtil.isDateStrNull(pm_start_time) && DateUtil.isDateStrNull(off_time))
            return "未签到";
        else if ("0".equals(am_off_stand_time) || TextUtils.isEmpty(am_off_stand_time)) {
            // Both punches are present. For example, start_late "5" with off_early "0" gives 迟到;
            // when both values are non-zero, none of the three branches matches and the result is
            // 签到异常.
            if (!DateUtil.isDateStrNull(start_time) && !DateUtil.isDateStrNull(off_time)) {
                if (!"0".equals(start_late) && "0".equals(off_early)) { //迟到
                    return "迟到";
                } else if ("0".equals(start_late) && !"0".equals(off_early)) { //早退
                    return "早退";
                } else if ("0".equals(start_late) && "0".equals(off_early)) {
                    return "正常";
                }
            } else {
                // Only the arrival punch exists, so start_late alone decides between 正常 and 迟到.
                if (!DateUtil.isDateStrNull(start_time) && DateUtil.isDateStrNull(off_time)) { // 进校有时间了
                    if ("0".equals(start_late)) {
                        return "正常";
                    }
                    return "迟到";
                } else if (DateUtil.isDateStrNull(start_time) && !DateUtil.isDateStrNull(off_time)) { // 出校有时间了
                    if ("0".equals(off_early)) {
                        return "正常";
                    }
                    return "早退";
                }
            }
        } else {
            // Two-session day: all four punch times must be present, otherwise the result is 签到异常.
            if (!DateUtil.isDateStrNull(start_time) && !DateUtil.isDateStrNull(off_time) && !DateUtil.isDateStrNull(am_off_time) && !DateUtil.isDateStrNull(pm_start_time)) {
                // Late when either arrival is late and both departures are on time; a day that is
                // both late and early matches none of these branches and ends as 签到异常.
                if ((!"0".equals(start_late) || !"0".equals(pm_start_late)) && "0".equals(off_early) && "0".equals(am_off_early)) {
                    return "迟到";
                } else if ("0".equals(start_late) && "0".equals(pm_start_late) && (!"0".equals(off_early) || !"0".equals(am_off_early))) {
                    return "早退";
                } else if ("0".equals(start_late) && "0".equals(off_early) && "0".equals(am_off_early)) {
                    return "正常";
                }
            }
        }
        return "签到异常";
    }
}
