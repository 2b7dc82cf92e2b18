/*
 * Serializable bean for a class activity. It holds status, sign-up count, text, place, form, start
 * and end times, limit, school and class codes, operator name and picture, plus lists of votes and
 * options. Every scalar field is a String, counts and times included, and nothing here parses or
 * checks them. Because the whole object is serializable, VoteInfo and ActivityOption must also be
 * serializable when the lists are non-null.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

public class ClassActivity implements Serializable {

    /**
     * Stored as the raw string; no allowed values are checked here.
     */
    private String status;
    /**
     * A count kept as a string. Callers must parse it, and null or non-numeric text is not guarded
     * against here.
     */
    private String realSignNum;
    private String content;
    private String address;
    private String form_name;
    private String id;
    private String name;

    /**
     * Stored as given, with no base URL added, unlike HomeWorkSubmitCase.getPic_url.
     */
    private String icon_path;
    /**
     * The start and end times are plain strings, with no format check and no check that the start
     * comes before the end.
     */
    private String start_time;
    private String end_time;

    private String man_id;
    private String form_id;
    private String ctime;
    /**
     * A limit kept as a string; nothing in this class compares the sign-up count against it.
     */
    private String maximum;
    private String school_code;

    private String class_code;
    private String school_name;
    private String operator_name;
    private String operator_pic;

    /**
     * Both lists are null until set, and their getters return the stored list itself.
     */
    private List<VoteInfo> voteInfo;
    private List<ActivityOption> optionInfo;

    public List<VoteInfo> getVoteInfo() {
        return voteInfo;
    }

    public void setVoteInfo(List<VoteInfo> voteInfo) {
        this.voteInfo = voteInfo;
    }

    public List<ActivityOption> getOptionInfo() {
        return optionInfo;
    }

    public void setOptionInfo(List<ActivityOption> optionInfo) {
        this.optionInfo = optionInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRealSignNum() {
        return realSignNum;
    }

    public void setRealSignNum(String realSignNum) {
        this.realSignNum = realSignNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getForm_name() {
        return form_name;
    }

    public void setForm_name(String form_name) {
        this.form_name = form_name;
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

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMan_id() {
        return man_id;
    }

    public void setMan_id(String man_id) {
        this.man_id = man_id;
    }

    public String getForm_id() {
        return form_id;
    }

    public void setForm_id(String form_id) {
        this.form_id = form_id;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getMaximum() {
        return maximum;
    }

    public void setMaximum(String maximum) {
        this.maximum = maximum;
    }

    public String getSchool_code() {
        return school_code;
    }

    public void setSchool_code(String school_code) {
        this.school_code = school_code;
    }

    public String getClass_code() {
        return class_code;
    }

    public void setClass_code(String class_code) {
        this.class_code = class_code;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_pic() {
        return operator_pic;
    }

    public void setOperator_pic(String operator_pic) {
        this.operator_pic = operator_pic;
    }
}
