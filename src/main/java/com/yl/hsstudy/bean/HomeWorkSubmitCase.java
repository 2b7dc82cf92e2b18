/*
 * Serializable row for one student's homework submission: picture, student name, comment status,
 * id and s_code, with a picture getter that also supplies a default image.
 */
package com.yl.hsstudy.bean;

import android.text.TextUtils;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;

import java.io.Serializable;

public class HomeWorkSubmitCase implements Serializable {

    private String pic_url;
    private String student_name;
    private String comment_status;
    private String id;

    /**
     * Returns an Object. When pic_url is null or empty, this is the default head mipmap id boxed
     * as an Integer. Otherwise it is Constant.getBaseUrl() followed by the stored path, as a
     * String, so callers must handle both types.
     */
    public Object getPic_url() {
        return TextUtils.isEmpty(pic_url) ? R.mipmap.icon_default_man_head : Constant.getBaseUrl() + pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getComment_status() {
        return comment_status;
    }

    public void setComment_status(String comment_status) {
        this.comment_status = comment_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getS_code() {
        return s_code;
    }

    public void setS_code(String s_code) {
        this.s_code = s_code;
    }

    private String s_code;


}
