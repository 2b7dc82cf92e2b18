/*
 * Holds a teaching plan with its text, owner, school and class. It turns the "!!"-separated
 * picture paths in path into full image URLs by prefixing Constant.getBaseUrl(). getPics fills and
 * caches the URL list that the three image-style checks count, while getHtml builds HTML from
 * content with one img tag per path entry. getHtml splits path again on each call and does not use
 * the cache.
 */
package com.yl.hsstudy.bean;

import android.text.TextUtils;

import com.yl.hsstudy.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeachingPlanInfo implements Serializable {
    private String id;         // 教案id
    private String man_id;      // 对应人员id
    private String s_type;      // 日历类型
    private String school_code; //学校code
    private String class_id;    // 班级id
    private String title;      // 教案标题
    private String content;    //  教案内容
    private String pic_url;    // 教案图片
    private String zhname;
    private String create_time;
    private String school_name;
    private String class_name;
    private String path;

    /**
     * Cache for getPics. Once non-empty it is returned as is, so a later setPath does not change
     * the URLs.
     */
    private List<String> mPics = new ArrayList<>();

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getMan_id() {
        return man_id;
    }

    public void setMan_id(String man_id) {
        this.man_id = man_id;
    }

    public String getS_type() {
        return s_type;
    }

    public void setS_type(String s_type) {
        this.s_type = s_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getZhname() {
        return zhname;
    }

    public void setZhname(String zhname) {
        this.zhname = zhname;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<String> getPics() {
        if (mPics.size() != 0) {
            return mPics;
        }

        if (TextUtils.isEmpty(path)) {
            return mPics;
        }

        // String.split takes a regex, but ! is not special, so this splits on the literal pair and
        // drops trailing empty pieces. Example: path a.jpg!!b.jpg gives two URLs, base plus a.jpg
        // and base plus b.jpg, so isMultipleImageStyle is true.
        String[] split = path.split("!!");
        mPics.clear();
        for (String pic : split) {
            mPics.add(Constant.getBaseUrl() + pic);
        }

        return mPics;
    }

    /**
     * 是否没有图片
     */
    public boolean isNoImageStyle() {
        return getPics().size() == 0;
    }

    /**
     * 是否是一张图片
     */
    public boolean isOneImageStyle() {
        return getPics().size() == 1;
    }

    /**
     * 是否是多张图片
     */
    public boolean isMultipleImageStyle() {
        return getPics().size() > 1;
    }


    public String getHtml() {
        String content = getContent();
        // Content that already contains an img tag is returned unchanged, so images are not added
        // twice.
        if (!TextUtils.isEmpty(content) && content.contains("<img")) {
            return content;
        }
        // Without paths, the content is returned as is, which can be null.
        if (TextUtils.isEmpty(path)) {
            return content;
        }

        String[] split = path.split("!!");
        // A null content with paths starts the HTML from an empty string; each picture tag gets a
        // 6px top margin.
        StringBuilder builder = new StringBuilder(content == null ? "" : content);
        for (String pic : split) {
            builder.append("<img style=\"margin-top: 6px\" src=\"");
            builder.append(Constant.getBaseUrl());
            builder.append(pic);
            builder.append("\" />");
        }
        return builder.toString();
    }
}
