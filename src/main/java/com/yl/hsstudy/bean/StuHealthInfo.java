/*
 * Holds one health check entry for a person: creation time, heart beat, temperature, weight,
 * height and medication, plus ids. Each @SerializedName ties a camelCase field to its snake_case
 * JSON key for Gson. A field can therefore be renamed freely, but changing an annotation changes
 * which key is parsed. All values stay as strings, with no unit or range checks.
 */
package com.yl.hsstudy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * With no explicit constructor, Gson can create instances through the implicit no-argument one.
 */
public class StuHealthInfo {
    @SerializedName("create_time")
    private String createTime;

    @SerializedName("heart_beat")
    private String heartBeat;

    @SerializedName("temperature")
    private String temperature;

    @SerializedName("weight")
    private String weight;

    @SerializedName("medication")
    private String medication;

    @SerializedName("man_id")
    private String manId;

    @SerializedName("id")
    private String id;

    /**
     * Gson matches the key s_code, while the accessors are named getSCode and setSCode.
     */
    @SerializedName("s_code")
    private String sCode;

    @SerializedName("height")
    private String height;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setHeartBeat(String heartBeat) {
        this.heartBeat = heartBeat;
    }

    public String getHeartBeat() {
        return heartBeat;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setMedication(String medication) {
        this.medication = medication;
    }

    public String getMedication() {
        return medication;
    }

    public void setManId(String manId) {
        this.manId = manId;
    }

    public String getManId() {
        return manId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setSCode(String sCode) {
        this.sCode = sCode;
    }

    public String getSCode() {
        return sCode;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight() {
        return height;
    }

    /**
     * Prints each value under its JSON key rather than its Java field name, so logged output lines
     * up with the JSON it was parsed from.
     */
    @Override
    public String toString() {
        return
                "StuHealthInfo{" +
                        "create_time = '" + createTime + '\'' +
                        ",heart_beat = '" + heartBeat + '\'' +
                        ",temperature = '" + temperature + '\'' +
                        ",weight = '" + weight + '\'' +
                        ",medication = '" + medication + '\'' +
                        ",man_id = '" + manId + '\'' +
                        ",id = '" + id + '\'' +
                        ",s_code = '" + sCode + '\'' +
                        ",height = '" + height + '\'' +
                        "}";
    }
}
