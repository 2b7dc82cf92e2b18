/*
 * Describes an available app update: version number, name, download location, update notes and
 * whether the update is forced.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {
    private int app_number;// 新版本号
    private String app_name;//app名字
    private String app_urls;//app地址
    private String app_matter;//是否需要强制更新
    private String update_info;//更新内容描述
    /**
     * Set by setConstraint, and also set to true by isConstraint whenever app_matter is 是 (yes).
     */
    private boolean isConstraint=false;

    public int getApp_number() {
        return app_number;
    }

    public void setApp_number(int app_number) {
        this.app_number = app_number;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_urls() {
        return app_urls;
    }

    public void setApp_urls(String app_urls) {
        this.app_urls = app_urls;
    }

    public String getApp_matter() {
        return app_matter;
    }

    public void setApp_matter(String app_matter) {
        this.app_matter = app_matter;
    }

    public String getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(String update_info) {
        this.update_info = update_info;
    }

    /**
     * Once app_matter is 是, this stores and returns true, overriding an earlier
     * setConstraint(false). For any other app_matter, including null, the stored value is returned
     * unchanged.
     */
    public boolean isConstraint() {
        if("是".equals(getApp_matter())){
            isConstraint=true;
        }
        return isConstraint;
    }

    public void setConstraint(boolean constraint) {
        isConstraint = constraint;
    }
}
