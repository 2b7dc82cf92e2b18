/*
 * Holds one leave request as a serializable record whose fields keep the raw strings supplied to
 * it. Most accessors pass values through, but the start and end time getters trim the last three
 * characters and the photo getter swaps an empty path for a bundled default image. Two nested
 * record types carry the handler and copy lists; both are non-static inner classes, so each
 * instance holds a reference to an enclosing Leave and is serialized along with it.
 */
package com.yl.hsstudy.bean;

import android.text.TextUtils;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;

import java.io.Serializable;
import java.util.List;

public class Leave implements Serializable {
    private String id;
    private String off_desc;
    private String start_time;
    private String end_time;
    private String duration_time;
    private String off_type;
    private String check_status;
    private String input_time;
    private String type;
    private String off_pic;
    private String class_name;
    private String zhname;
    private String photo_url;
    /**
     * Entries that each carry their own check status and check time, separate from this request's
     * check_status; returned exactly as set, so it may be null.
     */
    private List<HandleInfo> handle_info;
    /**
     * Entries with only id, name and picture path; no getter replaces a null list with an empty
     * one.
     */
    private List<CopyInfo> copy_info;

    public List<CopyInfo> getCopy_info() {
        return copy_info;
    }

    public void setCopy_info(List<CopyInfo> copy_info) {
        this.copy_info = copy_info;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOff_desc() {
        return off_desc;
    }

    public void setOff_desc(String off_desc) {
        this.off_desc = off_desc;
    }

    public String getStart_time() {
        // Returns an empty string for null or empty input, and otherwise drops the last three
        // characters, so a 19-character value comes back as its first 16. Values of one to three
        // characters are returned unchanged, and the stored field always keeps the full value.
        if (TextUtils.isEmpty(start_time)) return "";
        if (start_time != null && start_time.length() > 3) {
            return start_time.substring(0, start_time.length() - 3);
        } else {
            return start_time;
        }
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Trims the same way as getStart_time: empty for null or empty input, and the last three
     * characters removed only when the length exceeds three.
     */
    public String getEnd_time() {
        if (TextUtils.isEmpty(end_time)) return "";
        if (end_time != null && end_time.length() > 3) {
            return end_time.substring(0, end_time.length() - 3);
        } else {
            return end_time;
        }
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDuration_time() {
        return duration_time;
    }

    public void setDuration_time(String duration_time) {
        this.duration_time = duration_time;
    }

    public String getOff_type() {
        return off_type;
    }

    public void setOff_type(String off_type) {
        this.off_type = off_type;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getInput_time() {
        return input_time;
    }

    public void setInput_time(String input_time) {
        this.input_time = input_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOff_pic() {
        return off_pic;
    }

    public void setOff_pic(String off_pic) {
        this.off_pic = off_pic;
    }

    public List<HandleInfo> getHandle_info() {
        return handle_info;
    }

    public void setHandle_info(List<HandleInfo> handle_info) {
        this.handle_info = handle_info;
    }

    public String getZhname() {
        return zhname;
    }

    public void setZhname(String zhname) {
        this.zhname = zhname;
    }

    /**
     * Declared as Object because it returns one of two types: an Integer drawable resource id when
     * photo_url is null or empty, or a String built by prefixing Constant's base URL to the stored
     * relative path. Callers must accept both.
     */
    public Object getPhoto_url() {
        if (TextUtils.isEmpty(photo_url)) {
            return R.mipmap.icon_default_man_head;
        } else {
            return Constant.getBaseUrl() + photo_url;
        }
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    /**
     * Its check_status is independent of the outer request's field, and pic_url is returned raw,
     * with no base URL prefix.
     */
    public class HandleInfo implements Serializable{
        private String id;
        private String zhname;
        private String pic_url;
        private String check_status;
        private String check_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getZhname() {
            return zhname;
        }

        public void setZhname(String zhname) {
            this.zhname = zhname;
        }

        public String getCheck_status() {
            return check_status;
        }

        public void setCheck_status(String check_status) {
            this.check_status = check_status;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }
    }

    /**
     * Same shape as HandleInfo but without status or time fields; pic_url is returned raw, unlike
     * Leave.getPhoto_url.
     */
    public class CopyInfo implements Serializable {
        private String id;
        private String zhname;
        private String pic_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getZhname() {
            return zhname;
        }

        public void setZhname(String zhname) {
            this.zhname = zhname;
        }
    }
}
