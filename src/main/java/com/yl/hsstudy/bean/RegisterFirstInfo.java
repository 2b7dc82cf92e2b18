/*
 * Serializable record for the first registration step, holding the account name and password along
 * with school, class and serial values. Every getter returns the stored value unchanged, null
 * included, and no field is checked or derived.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

public class RegisterFirstInfo implements Serializable {
    /**
     * is_on and the codes are kept as strings, not booleans or numbers, so callers compare them as
     * text.
     */
    private String is_on,serialnumber, username, passwd, school_code,class_id, s_code;

    public String getIs_on() {
        return is_on;
    }

    public void setIs_on(String is_on) {
        this.is_on = is_on;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getSchool_code() {
        return school_code;
    }

    public void setSchool_code(String school_code) {
        this.school_code = school_code;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getS_code() {
        return s_code;
    }

    public void setS_code(String s_code) {
        this.s_code = s_code;
    }
}
