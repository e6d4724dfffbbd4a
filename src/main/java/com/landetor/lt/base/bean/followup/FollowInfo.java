/*
 * Holds one follow-up visit record for a person: visit and follow-up dates, visit type, state,
 * tags and the blood pressure and fasting blood sugar readings, all kept as text. Each getter
 * turns a null field into "", so callers reading it get "" for unset fields. Each setter stores
 * the value as given and returns the same object, so a record can be filled in one chained
 * expression.
 */
package com.landetor.lt.base.bean.followup;

import com.landetor.lt.base.bean.BaseResult;

/**
 * Extends BaseResult, so these fields sit alongside whatever the base type carries, while the
 * chained setters return FollowInfo rather than the base type.
 */
public class FollowInfo extends BaseResult {

    private String personId;// 粉丝id
    private String objective;// 目的
    /**
     * High and low readings are separate text values; nothing here parses them or checks that high
     * is above low, so callers must validate before comparing them.
     */
    private String highPressure;// 血压高压
    private String lowPressure;// 血压低压
    private String fastingBloodSugar;// 空腹血糖
    private String personTags;// 粉丝标签
    private String sfId;
    private String state;
    private String recordTime;// 访问时间
    private String sfDate;// 随访时间
    private String followType;// 随访时间类型
    private String name;
    private String visitedType;// 已访(入组)类型

    /**
     * A null field reads as "", so callers cannot tell an unset id from an empty one.
     */
    public String getSfId() {
        return sfId == null ? "" : sfId;
    }

    /**
     * Returns this so calls chain, e.g. new FollowInfo().setSfId(id).setState(s); null is stored
     * as given and only hidden by the getter.
     */
    public FollowInfo setSfId(String sfId) {
        this.sfId = sfId;
        return this;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public FollowInfo setState(String state) {
        this.state = state;
        return this;
    }

    public String getRecordTime() {
        return recordTime == null ? "" : recordTime;
    }

    public FollowInfo setRecordTime(String recordTime) {
        this.recordTime = recordTime;
        return this;
    }

    public String getSfDate() {
        return sfDate == null ? "" : sfDate;
    }

    public FollowInfo setSfDate(String sfDate) {
        this.sfDate = sfDate;
        return this;
    }

    public String getFollowType() {
        return followType == null ? "" : followType;
    }

    public FollowInfo setFollowType(String followType) {
        this.followType = followType;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public FollowInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getPersonId() {
        return personId == null ? "" : personId;
    }

    public FollowInfo setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String getVisitedType() {
        return visitedType == null ? "" : visitedType;
    }

    public FollowInfo setVisitedType(String visitedType) {
        this.visitedType = visitedType;
        return this;
    }

    public String getObjective() {
        return objective == null ? "" : objective;
    }

    public FollowInfo setObjective(String objective) {
        this.objective = objective;
        return this;
    }

    public String getHighPressure() {
        return highPressure == null ? "" : highPressure;
    }

    public FollowInfo setHighPressure(String highPressure) {
        this.highPressure = highPressure;
        return this;
    }

    public String getLowPressure() {
        return lowPressure == null ? "" : lowPressure;
    }

    public FollowInfo setLowPressure(String lowPressure) {
        this.lowPressure = lowPressure;
        return this;
    }

    public String getFastingBloodSugar() {
        return fastingBloodSugar == null ? "" : fastingBloodSugar;
    }

    public FollowInfo setFastingBloodSugar(String fastingBloodSugar) {
        this.fastingBloodSugar = fastingBloodSugar;
        return this;
    }

    public String getPersonTags() {
        return personTags == null ? "" : personTags;
    }

    public FollowInfo setPersonTags(String personTags) {
        this.personTags = personTags;
        return this;
    }
}
