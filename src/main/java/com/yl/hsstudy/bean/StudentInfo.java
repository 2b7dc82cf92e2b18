/*
 * Editable student profile whose fields are all strings. Several come as display text plus an id
 * twin (sex and sex_id, country and country_id, national and national_id, id_type and id_type_id,
 * people_type and people_type_id). Each setter changes only its own field, so a caller editing one
 * side must set the other too. stud_id, pic, ctime and num_bind have getters only, and man_id has
 * a setter only. No serialVersionUID is declared, so adding or removing fields changes the
 * computed one and prevents reading earlier serialized instances.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A student's profile.
 */
public class StudentInfo implements Serializable {
    /**
     * Has no setter, so it keeps whatever value the object was filled with.
     */
    private String stud_id;
    private String pic;
    private String ctime;
    /**
     * Kept as text; nothing here parses it.
     */
    private String num_bind;
    private String name;
    /**
     * Sits beside name with its own setter; changing name leaves old_name as it was.
     */
    private String old_name;
    private String s_code;
    private String class_name;
    /**
     * Display text whose id twin is sex_id. The two are never synced here.
     */
    private String sex;
    private String country;
    private String national;
    private String id_type;
    private String people_type;
    /**
     * Free text, with no check against id_type or id_type_id.
     */
    private String cardid;
    private String residence_addr;
    private String inhabited_area;
    private String birth_place;
    /**
     * height and weight are free strings with no unit or range checks.
     */
    private String height;
    private String weight;
    private String blood_type;
    /**
     * allergy, avoid and anamnesis are free text; nothing limits their length or content.
     */
    private String allergy;
    private String avoid;
    private String anamnesis;
    private String interests;
    /**
     * Plain text; the setter enforces no date format.
     */
    private String birth_day;
    /**
     * Id twins of the text fields above. Setting one never updates its text partner, and the
     * reverse holds too.
     */
    private String sex_id;
    private String country_id;
    private String national_id;
    private String id_type_id;
    private String people_type_id;
    /**
     * Written through setMan_id; no getter in this class reads it back.
     */
    private String man_id;

    public String getStud_id() {
        return stud_id;
    }

    public String getPic() {
        return pic;
    }

    public String getCtime() {
        return ctime;
    }

    public String getNum_bind() {
        return num_bind;
    }

    public String getName() {
        return name;
    }

    /**
     * Accepts null or empty values without checks, as every setter in this class does.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getOld_name() {
        return old_name;
    }

    public void setOld_name(String old_name) {
        this.old_name = old_name;
    }

    public String getS_code() {
        return s_code;
    }

    public void setS_code(String s_code) {
        this.s_code = s_code;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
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

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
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

    public String getBirth_place() {
        return birth_place;
    }

    public void setBirth_place(String birth_place) {
        this.birth_place = birth_place;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBlood_type() {
        return blood_type;
    }

    public void setBlood_type(String blood_type) {
        this.blood_type = blood_type;
    }

    public String getAllergy() {
        return allergy;
    }

    public void setAllergy(String allergy) {
        this.allergy = allergy;
    }

    public String getAvoid() {
        return avoid;
    }

    public void setAvoid(String avoid) {
        this.avoid = avoid;
    }

    public String getAnamnesis() {
        return anamnesis;
    }

    public void setAnamnesis(String anamnesis) {
        this.anamnesis = anamnesis;
    }

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public String getBirth_day() {
        return birth_day;
    }

    public void setBirth_day(String birth_day) {
        this.birth_day = birth_day;
    }

    public String getSex_id() {
        return sex_id;
    }

    public void setSex_id(String sex_id) {
        this.sex_id = sex_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getNational_id() {
        return national_id;
    }

    public void setNational_id(String national_id) {
        this.national_id = national_id;
    }

    public String getId_type_id() {
        return id_type_id;
    }

    public void setId_type_id(String id_type_id) {
        this.id_type_id = id_type_id;
    }

    public String getPeople_type_id() {
        return people_type_id;
    }

    public void setPeople_type_id(String people_type_id) {
        this.people_type_id = people_type_id;
    }

    /**
     * Stores the value as given; its only way back out is serialization or reflection.
     */
    public void setMan_id(String man_id) {
        this.man_id = man_id;
    }
}
