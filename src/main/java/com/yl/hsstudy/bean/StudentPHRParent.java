/*
 * Carries a student's health profile: one Info block with height, weight, interests, allergy,
 * medical history, things to avoid and a photo, plus a list of Ext rows with per-check stature,
 * weight and temperature. Ext implements Comparable so the rows can be sorted, for example with
 * Collections.sort, by the number read from ctime.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

public class StudentPHRParent implements Serializable {
    private Info info;

    /**
     * Rows of repeated checks; their natural order comes from Ext.compareTo, which uses getData.
     */
    private List<Ext> ext;// 体态重检查表

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public List<Ext> getExt() {
        return ext;
    }

    public void setExt(List<Ext> ext) {
        this.ext = ext;
    }

    public static class Info {
        private String weight;
        private String height;
        private String interests;
        private String pic_url;
        private String allergy;
        private String anamnesis; // 既往病史
        private String avoid;

        public String getAnamnesis() {
            return anamnesis;
        }

        public void setAnamnesis(String anamnesis) {
            this.anamnesis = anamnesis;
        }

        public String getAvoid() {
            return avoid;
        }

        public void setAvoid(String avoid) {
            this.avoid = avoid;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getInterests() {
            return interests;
        }

        public void setInterests(String interests) {
            this.interests = interests;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getAllergy() {
            return allergy;
        }

        public void setAllergy(String allergy) {
            this.allergy = allergy;
        }
    }

    /**
     * The natural ordering uses only two characters of ctime, so rows with the same value there
     * compare as equal even if the rest of ctime differs.
     */
    public static class Ext implements Comparable<Ext>{
        private String id;
        private String stature;
        private String class_id;
        private String weight;
        private String stud_code;
        private String school_code;
        private String ctime;
        private String temperature;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStature() {
            return stature;
        }

        public void setStature(String stature) {
            this.stature = stature;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getStud_code() {
            return stud_code;
        }

        public void setStud_code(String stud_code) {
            this.stud_code = stud_code;
        }

        public String getSchool_code() {
            return school_code;
        }

        public void setSchool_code(String school_code) {
            this.school_code = school_code;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        /**
         * Parses the characters at index 8 and 9 of ctime as an int; if they are "07", the result
         * is 7. A ctime shorter than ten characters throws StringIndexOutOfBoundsException,
         * non-numeric characters throw NumberFormatException, and a null ctime throws
         * NullPointerException.
         */
        public int getData() {
            return Integer.parseInt(ctime.substring(8, 10));
        }

        /**
         * Sorts ascending by getData. Values parsed from two characters stay between -9 and 99, so
         * the subtraction cannot overflow.
         */
        @Override
        public int compareTo(Ext o) {
            return getData() - o.getData();
        }
    }
}
