/*
 * Holds one health measurement record as plain strings: blood pressure, blood sugar, temperature
 * and heart rate readings, together with device, person, timestamp and audit fields. Every getter
 * maps a null field to an empty string, so callers can show or compare values without null checks.
 * Every setter returns the same instance, so fields can be filled in one chained expression. The
 * one derived value is the disease level, which reads through to the level field when its own
 * field is null. Implements Serializable, so instances can be passed whole through Java
 * serialization.
 */
package com.landetor.lt.base.bean.recond;

import java.io.Serializable;

/**
 * Each field stays null until its setter is called. The null-to-empty mapping happens only on
 * read, so the stored value and what a getter reports differ until something is set.
 */
public class BloodBean implements Serializable {
    private String lowPressure;
    private String highPressure;
    private String source;
    private String level;
    private String remarks;
    private String createBy;
    private String createDate;
    private String updateBy;
    private String updateDate;
    private String delFlag;
    private String id;
    private String personId;
    private String state;
    /**
     * Readings are kept as the strings they arrive as, and nothing here parses or range-checks
     * them. Numeric conversion and its failure cases are left to the caller.
     */
    private String bloodSugar;
    private String temperature;
    private String imsi;
    private String deviceSn;
    private String createTime;
    private String createTimeStr;
    private String saveTime;
    private String saveTimeStr;
    private String diseaseLevel;
    private String dataType;
    private String dataSource;
    private String heartRate;


    /**
     * Returns the stored text, or an empty string when unset. An empty result therefore cannot
     * tell an unset field from one explicitly set to empty.
     */
    public String getTemperature() {
        return temperature == null ? "" : temperature;
    }

    /**
     * Returns this rather than void so calls chain, e.g. new
     * BloodBean().setTemperature(a).setHeartRate(b).
     */
    public BloodBean setTemperature(String temperature) {
        this.temperature = temperature;
        return this;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public BloodBean setSource(String source) {
        this.source = source;
        return this;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    /**
     * Besides its own getter, the level set here also feeds getDiseaseLevel whenever diseaseLevel
     * is null.
     */
    public BloodBean setLevel(String level) {
        this.level = level;
        return this;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public BloodBean setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public BloodBean setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public BloodBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public String getUpdateBy() {
        return updateBy == null ? "" : updateBy;
    }

    public BloodBean setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
        return this;
    }

    public String getUpdateDate() {
        return updateDate == null ? "" : updateDate;
    }

    public BloodBean setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    public String getDelFlag() {
        return delFlag == null ? "" : delFlag;
    }

    public BloodBean setDelFlag(String delFlag) {
        this.delFlag = delFlag;
        return this;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public BloodBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getPersonId() {
        return personId == null ? "" : personId;
    }

    public BloodBean setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public BloodBean setState(String state) {
        this.state = state;
        return this;
    }

    public String getBloodSugar() {
        return bloodSugar == null ? "" : bloodSugar;
    }

    public BloodBean setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
        return this;
    }

    public String getImsi() {
        return imsi == null ? "" : imsi;
    }

    public BloodBean setImsi(String imsi) {
        this.imsi = imsi;
        return this;
    }

    public String getDeviceSn() {
        return deviceSn == null ? "" : deviceSn;
    }

    public BloodBean setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public BloodBean setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getCreateTimeStr() {
        return createTimeStr == null ? "" : createTimeStr;
    }

    public BloodBean setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
        return this;
    }

    public String getSaveTime() {
        return saveTime == null ? "" : saveTime;
    }

    public BloodBean setSaveTime(String saveTime) {
        this.saveTime = saveTime;
        return this;
    }

    public String getSaveTimeStr() {
        return saveTimeStr == null ? "" : saveTimeStr;
    }

    public BloodBean setSaveTimeStr(String saveTimeStr) {
        this.saveTimeStr = saveTimeStr;
        return this;
    }

    // Falls back to level when no disease level is set
    public String getDiseaseLevel() {
        // Only null triggers the fallback. With diseaseLevel null and level "2" the result is "2",
        // and with both null it is "". With diseaseLevel set to "", the empty string wins and
        // level is ignored.
        return diseaseLevel == null ? level == null ? "" : level : diseaseLevel;
    }

    /**
     * Passing null here restores the fallback to level rather than clearing the reported value.
     */
    public BloodBean setDiseaseLevel(String diseaseLevel) {
        this.diseaseLevel = diseaseLevel;
        return this;
    }

    public String getDataType() {
        return dataType == null ? "" : dataType;
    }

    public BloodBean setDataType(String dataType) {
        this.dataType = dataType;
        return this;
    }

    public String getDataSource() {
        return dataSource == null ? "" : dataSource;
    }

    public BloodBean setDataSource(String dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    /**
     * High and low pressure are independent fields; nothing links or orders them, so either may be
     * set without the other.
     */
    public String getHighPressure() {
        return highPressure == null ? "" : highPressure;
    }

    public BloodBean setHighPressure(String highPressure) {
        this.highPressure = highPressure;
        return this;
    }

    public String getLowPressure() {
        return lowPressure == null ? "" : lowPressure;
    }

    public BloodBean setLowPressure(String lowPressure) {
        this.lowPressure = lowPressure;
        return this;
    }

    public String getHeartRate() {
        return heartRate == null ? "" : heartRate;
    }

    public BloodBean setHeartRate(String heartRate) {
        this.heartRate = heartRate;
        return this;
    }
}
