/*
 * Gathers a set of blood readings: overall, normal, low and high counts, the xyCrisisNum and
 * xtCrisisNum counters, the raw records, per-date records and daily minimum and maximum sugar
 * values. The class and its nested types are plain holders that compute nothing and keep no link
 * between the counts and the lists. List getters return a new empty ArrayList when unset, so
 * callers can iterate without null checks. Setters return this for chaining.
 */
package com.landetor.lt.base.bean.recond;

import com.landetor.lt.base.bean.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class LastBloodDataInfo extends BaseResult {
    /**
     * The int counts start at 0 and hold only what a setter stored. Nothing checks that they add
     * up to cnt or match the size of list.
     */
    private int cnt;
    private int normalCnt;
    private int lowCnt;
    /**
     * BloodBean here is the package-level class, since this class declares no nested type of that
     * name; it is not the nested record in BloodPersonData.
     */
    private List<BloodBean> list;
    private List<BloodResultBean> result;
    private List<DailyMax> dailyMaxMinBloodSugar;
    private int highCnt;
    private int xyCrisisNum;
    private int xtCrisisNum;

    public int getXyCrisisNum() {
        return xyCrisisNum;
    }

    public LastBloodDataInfo setXyCrisisNum(int xyCrisisNum) {
        this.xyCrisisNum = xyCrisisNum;
        return this;
    }

    public int getXtCrisisNum() {
        return xtCrisisNum;
    }

    public LastBloodDataInfo setXtCrisisNum(int xtCrisisNum) {
        this.xtCrisisNum = xtCrisisNum;
        return this;
    }

    public int getHighCnt() {
        return highCnt;
    }

    public LastBloodDataInfo setHighCnt(int highCnt) {
        this.highCnt = highCnt;
        return this;
    }

    public int getCnt() {
        return cnt;
    }

    public LastBloodDataInfo setCnt(int cnt) {
        this.cnt = cnt;
        return this;
    }

    public int getNormalCnt() {
        return normalCnt;
    }

    public LastBloodDataInfo setNormalCnt(int normalCnt) {
        this.normalCnt = normalCnt;
        return this;
    }

    public int getLowCnt() {
        return lowCnt;
    }

    public LastBloodDataInfo setLowCnt(int lowCnt) {
        this.lowCnt = lowCnt;
        return this;
    }

    public List<BloodBean> getList() {
        // An unset list yields a fresh empty list that is not kept, so changes to it are
        // discarded.
        return list == null ? new ArrayList<>() : list;
    }

    public LastBloodDataInfo setList(List<BloodBean> list) {
        this.list = list;
        return this;
    }

    public List<BloodResultBean> getResult() {
        return result == null ? new ArrayList<>() : result;
    }

    public LastBloodDataInfo setResult(List<BloodResultBean> result) {
        this.result = result;
        return this;
    }

    public List<DailyMax> getDailyMaxMinBloodSugar() {
        return dailyMaxMinBloodSugar == null ? new ArrayList<>() : dailyMaxMinBloodSugar;
    }

    public LastBloodDataInfo setDailyMaxMinBloodSugar(List<DailyMax> dailyMaxMinBloodSugar) {
        this.dailyMaxMinBloodSugar = dailyMaxMinBloodSugar;
        return this;
    }

    public static class BloodResultBean {
        private String date;
        private BloodBean bloodData;

        public String getDate() {
            return date == null ? "" : date;
        }

        public BloodResultBean setDate(String date) {
            this.date = date;
            return this;
        }

        /**
         * Unlike the string getters, this returns null when no record was set, so callers must
         * check before reading from it.
         */
        public BloodBean getBloodData() {
            return bloodData;
        }

        public BloodResultBean setBloodData(BloodBean bloodData) {
            this.bloodData = bloodData;
            return this;
        }
    }

    public static class DailyMax {
        private String createTime;
        private String createTimeStr;
        /**
         * Minimum and maximum stay strings, so comparing them as numbers needs parsing by the
         * caller. An unset value reads as an empty string.
         */
        private String minVal;
        private String maxVal;

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public DailyMax setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getCreateTimeStr() {
            return createTimeStr == null ? "" : createTimeStr;
        }

        public DailyMax setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
            return this;
        }

        public String getMinVal() {
            return minVal == null ? "" : minVal;
        }

        public DailyMax setMinVal(String minVal) {
            this.minVal = minVal;
            return this;
        }

        public String getMaxVal() {
            return maxVal == null ? "" : maxVal;
        }

        public DailyMax setMaxVal(String maxVal) {
            this.maxVal = maxVal;
            return this;
        }
    }
}
