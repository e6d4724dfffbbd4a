/*
 * Carries one resident's list entry as Strings: ids, name, sex, age, phone, condition flags,
 * avatar, neighbourhood committee and record flag. Every getter turns a null field into an empty
 * string, so readers never need a null check. Every setter stores its argument unchanged, null
 * included, and returns this for chaining. Being Serializable, an instance can pass through Java
 * serialization along with its String fields.
 */
package com.landetor.lt.base.bean.resident;

import java.io.Serializable;

public class ResidentInfo implements Serializable {


    private String userId;
    private String officeId;       //归属机构id
    /**
     * Age is text, not a number; an unset age reads back as "", which Integer.parseInt rejects, so
     * parse it behind a guard.
     */
    private String age ;//年龄
    private String name   ;   //用户姓名
    private String sex    ;   //性别
    private String phone  ;    //联系电话
    /**
     * Condition and record flags are free text; the class enforces no fixed values, so their
     * meaning is set by whoever fills them.
     */
    private String hypertension ;   //高血压
    private String diabetes;       //糖尿病
    private String headImg;   //头像地址
    private String currentAddressId;//所住居委会id
    private String currentAddress;  //所住居委会名称
    private String hasRecord;   //是否有档案
    /**
     * Tags arrive here as one String, unlike HealthInfo, which holds them as a list of personTags
     * objects.
     */
    private String personTags;

    public String getPersonTags() {
        return personTags==null?"":personTags;
    }

    public ResidentInfo setPersonTags(String personTags) {
        this.personTags = personTags;
        return this;
    }

    public String getUserId() {
        // Because null and an empty value both read back as "", a caller cannot tell an unset id
        // from one deliberately set to empty.
        return userId==null?"":userId;
    }

    public ResidentInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getOfficeId() {
        return officeId==null?"":officeId;
    }

    public ResidentInfo setOfficeId(String officeId) {
        this.officeId = officeId;
        return this;
    }

    public String getAge() {
        return age==null?"":age;
    }

    public ResidentInfo setAge(String age) {
        this.age = age;
        return this;
    }

    public String getName() {
        return name==null?"":name;
    }

    public ResidentInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getSex() {
        return sex==null?"":sex;
    }

    public ResidentInfo setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getPhone() {
        return phone==null?"":phone;
    }

    public ResidentInfo setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getHypertension() {
        return hypertension==null?"":hypertension;
    }

    public ResidentInfo setHypertension(String hypertension) {
        this.hypertension = hypertension;
        return this;
    }

    public String getDiabetes() {
        return diabetes==null?"":diabetes;
    }

    public ResidentInfo setDiabetes(String diabetes) {
        this.diabetes = diabetes;
        return this;
    }

    public String getHeadImg() {
        return headImg==null?"":headImg;
    }

    public ResidentInfo setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public String getCurrentAddressId() {
        return currentAddressId==null?"":currentAddressId;
    }

    public ResidentInfo setCurrentAddressId(String currentAddressId) {
        this.currentAddressId = currentAddressId;
        return this;
    }

    public String getCurrentAddress() {
        return currentAddress==null?"":currentAddress;
    }

    public ResidentInfo setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
        return this;
    }

    public String getHasRecord() {
        return hasRecord==null?"":hasRecord;
    }

    public ResidentInfo setHasRecord(String hasRecord) {
        this.hasRecord = hasRecord;
        return this;
    }
}
