/*
 * Groups a person's blood readings into two lists, one for pressure records and one for sugar
 * records, each made of the nested BloodBean type defined here. List getters never return null: an
 * unset list yields a fresh empty ArrayList. The nested record maps null strings to empty strings
 * on read, and it derives a numeric type from whether a sugar value is present unless a type was
 * set explicitly. Setters on both classes return this, so population can be chained.
 */
package com.landetor.lt.base.bean.recond;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BloodPersonData implements Serializable {

    /**
     * Inside this class the simple name BloodBean resolves to the nested class below, not to the
     * package-level BloodBean, so these lists hold the smaller nested record.
     */
    private List<BloodBean> BloodPressure;
    private List<BloodBean> BloodSugar;


    public List<BloodBean> getBloodPressure() {
        // The empty list handed back for an unset field is not stored, so items added to it are
        // lost. Call setBloodPressure first when building a list to mutate.
        return BloodPressure == null ? new ArrayList<>() : BloodPressure;
    }

    /**
     * The field name starts with a capital letter while the parameter does not, so the assignment
     * needs no this qualifier. Passing null makes the getter fall back to a new empty list again.
     */
    public BloodPersonData setBloodPressure(List<BloodBean> bloodPressure) {
        BloodPressure = bloodPressure;
        return this;
    }

    public List<BloodBean> getBloodSugar() {
        return BloodSugar == null ? new ArrayList<>() : BloodSugar;
    }

    public BloodPersonData setBloodSugar(List<BloodBean> bloodSugar) {
        BloodSugar = bloodSugar;
        return this;
    }

    /**
     * Nested, static and Serializable, so it can be created without an outer BloodPersonData
     * instance and serialized along with the lists that hold it.
     */
    public static class BloodBean implements Serializable {
        private String createTimeStr;
        private String saveTimeStr;
        /**
         * -1 marks the type as unset; any negative value makes getType derive the type from
         * bloodSugar instead.
         */
        private int type = -1;

        public String getDataType() {
            return dataType == null ? "" : dataType;
        }

        public BloodBean setDataType(String dataType) {
            this.dataType = dataType;
            return this;
        }

        private String dataType;
        private String bloodSugar;
        private String saveTime;
        private String diseaseLevel;
        private String dataSource;
        private String deviceSn;
        private String createTime;
        private String id;
        private String imsi;
        private String state;
        private String personId;
        private String highPressure;
        private String lowPressure;
        private String heartRate;
        private String serialVersionUID;

        public String getSerialVersionUID() {
            return serialVersionUID == null ? "" : serialVersionUID;
        }

        public BloodBean setSerialVersionUID(String serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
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

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public BloodBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getPersonId() {
            return personId == null ? "" : personId;
        }

        public BloodBean setPersonId(String personId) {
            this.personId = personId;
            return this;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public BloodBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getSaveTime() {
            return saveTime == null ? "" : saveTime;
        }

        public BloodBean setSaveTime(String saveTime) {
            this.saveTime = saveTime;
            return this;
        }

        public String getHighPressure() {
            return highPressure == null ? "" : highPressure;
        }

        public BloodBean setHighPressure(String highPressure) {
            this.highPressure = highPressure;
            return this;
        }

        public String getDataSource() {
            return dataSource == null ? "" : dataSource;
        }

        public BloodBean setDataSource(String dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public String getSaveTimeStr() {
            return saveTimeStr == null ? "" : saveTimeStr;
        }

        public BloodBean setSaveTimeStr(String saveTimeStr) {
            this.saveTimeStr = saveTimeStr;
            return this;
        }

        public String getCreateTimeStr() {
            return createTimeStr == null ? "" : createTimeStr;
        }

        public BloodBean setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
            return this;
        }

        public String getBloodSugar() {
            return bloodSugar == null ? "" : bloodSugar;
        }

        public BloodBean setBloodSugar(String bloodSugar) {
            this.bloodSugar = bloodSugar;
            return this;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public BloodBean setState(String state) {
            this.state = state;
            return this;
        }

        // Without an explicit type: 1 if a blood sugar value is present, else 0
        public int getType() {
            // With type unset and bloodSugar "6.1" the result is 1, and with bloodSugar null or ""
            // it is 0. After setType(0) the result is 0 whatever bloodSugar holds, because 0
            // passes the > -1 check.
            return type > -1 ? type : StringUtils.isEmpty(bloodSugar) ? 0 : 1;
        }

        /**
         * Setting -1, or any negative number, returns getType to deriving from bloodSugar.
         */
        public BloodBean setType(int type) {
            this.type = type;
            return this;
        }

        public String getDiseaseLevel() {
            return diseaseLevel == null ? "" : diseaseLevel;
        }

        public BloodBean setDiseaseLevel(String diseaseLevel) {
            this.diseaseLevel = diseaseLevel;
            return this;
        }

        public String getDeviceSn() {
            return deviceSn == null ? "" : deviceSn;
        }

        public BloodBean setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
            return this;
        }

        public String getImsi() {
            return imsi == null ? "" : imsi;
        }

        public BloodBean setImsi(String imsi) {
            this.imsi = imsi;
            return this;
        }
    }

}
