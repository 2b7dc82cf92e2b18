/*
 * Serializable record of one parent profile in which every field is a string with a plain getter
 * and setter. Several descriptive fields, such as sex, national and id_type, have a parallel _id
 * field, and the two halves of each pair are set independently. getShowCardId and getShowPhone
 * return the same raw values as getCardid and getPhone. getUuid is the only getter that maps null
 * to an empty string.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

public class ParentInfoNew implements Serializable {
    /**
     * Descriptive values returned raw; pic_url gets no base-URL prefix or default image, unlike
     * the photo getters in the other records.
     */
    private String id, cardid, id_type, people_type, name, sex, residence_addr,
            inhabited_area,birth_day,national,pic_url,s_code,phone,ismaster,
            workunit,ctime,school_code,class_id,country,uuid;
    /**
     * Code counterparts of country, ismaster, sex, national, people_type and id_type; each is read
     * and written on its own, so updating one half of a pair leaves the other unchanged.
     */
    private String country_id,ismaster_id,sex_id,national_id,people_type_id, id_type_id;

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getIsmaster_id() {
        return ismaster_id;
    }

    public void setIsmaster_id(String ismaster_id) {
        this.ismaster_id = ismaster_id;
    }

    public String getSex_id() {
        return sex_id;
    }

    public void setSex_id(String sex_id) {
        this.sex_id = sex_id;
    }

    public String getNational_id() {
        return national_id;
    }

    public void setNational_id(String national_id) {
        this.national_id = national_id;
    }

    public String getPeople_type_id() {
        return people_type_id;
    }

    public void setPeople_type_id(String people_type_id) {
        this.people_type_id = people_type_id;
    }

    public String getId_type_id() {
        return id_type_id;
    }

    public void setId_type_id(String id_type_id) {
        this.id_type_id = id_type_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getPeople_type() {
        return people_type;
    }

    public void setPeople_type(String people_type) {
        this.people_type = people_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getResidence_addr() {
        return residence_addr;
    }

    public void setResidence_addr(String residence_addr) {
        this.residence_addr = residence_addr;
    }

    public String getInhabited_area() {
        return inhabited_area;
    }

    public void setInhabited_area(String inhabited_area) {
        this.inhabited_area = inhabited_area;
    }

    public String getBirth_day() {
        return birth_day;
    }

    public void setBirth_day(String birth_day) {
        this.birth_day = birth_day;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getS_code() {
        return s_code;
    }

    public void setS_code(String s_code) {
        this.s_code = s_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsmaster() {
        return ismaster;
    }

    public void setIsmaster(String ismaster) {
        this.ismaster = ismaster;
    }

    public String getWorkunit() {
        return workunit;
    }

    public void setWorkunit(String workunit) {
        this.workunit = workunit;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Returns cardid with no masking or formatting, so it matches getCardid, null included.
     */
    public String getShowCardId() {
        return cardid;
    }

    /**
     * Matches getPhone: the stored value with no formatting, null included.
     */
    public String getShowPhone() {
        return phone;
    }

    public String getUuid() {
        // Maps null to an empty string so callers can compare or concatenate without a null check.
        return null == uuid ? "" : uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
