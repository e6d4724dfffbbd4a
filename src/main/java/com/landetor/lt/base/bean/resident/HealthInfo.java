/*
 * Holds one resident's health summary: a tag list, the newest blood-sugar, temperature and
 * blood-pressure readings, and the person's details as a PersonInfo, on top of whatever BaseResult
 * carries. Each setter returns the same instance so calls can be chained, and every getter except
 * the tag list may return null.
 */
package com.landetor.lt.base.bean.resident;

import com.landetor.lt.base.bean.BaseResult;
import com.landetor.lt.base.bean.recond.BloodBean;
import com.landetor.lt.base.bean.recond.personTags;
import com.landetor.lt.base.bean.userinfo.PersonInfo;

import java.util.ArrayList;
import java.util.List;

public class HealthInfo extends BaseResult {

    private List<personTags> personTags;
    /**
     * The three readings share the BloodBean type, so only the getter used tells which kind of
     * reading a value is.
     */
    private BloodBean newestBloodSugar;
    private BloodBean newestTemperature;
    private BloodBean newestBloodPressure;
    private PersonInfo person;

    /**
     * When no tags are set this returns a fresh empty list that is not stored, so items added to
     * it are lost unless they are passed back through setPersonTags.
     */
    public List<personTags> getPersonTags() {
        if (personTags == null) {
            return new ArrayList<>();
        }
        return personTags;
    }

    public HealthInfo setPersonTags(List<personTags> personTags) {
        this.personTags = personTags;
        return this;
    }

    public BloodBean getNewestBloodSugar() {
        return newestBloodSugar;
    }

    public HealthInfo setNewestBloodSugar(BloodBean newestBloodSugar) {
        this.newestBloodSugar = newestBloodSugar;
        return this;
    }

    public BloodBean getNewestTemperature() {
        return newestTemperature;
    }

    public HealthInfo setNewestTemperature(BloodBean newestTemperature) {
        this.newestTemperature = newestTemperature;
        return this;
    }

    public BloodBean getNewestBloodPressure() {
        return newestBloodPressure;
    }

    public HealthInfo setNewestBloodPressure(BloodBean newestBloodPressure) {
        this.newestBloodPressure = newestBloodPressure;
        return this;
    }

    public PersonInfo getPerson() {
        return person;
    }

    public HealthInfo setPerson(PersonInfo person) {
        this.person = person;
        return this;
    }

}
