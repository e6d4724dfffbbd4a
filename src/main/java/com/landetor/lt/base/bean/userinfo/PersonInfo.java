/*
 * Holds one person's full profile as Strings: identity, contact and account ids, body
 * measurements, condition flags, location, staff fields and timestamps, plus whatever BaseResult
 * adds. HealthInfo embeds one of these as its person. Every getter maps a null field to an empty
 * string, and every setter stores its argument as given and returns this, so a chain of setters
 * can build an instance in one expression. No accessor checks format, so ids, dates and numbers
 * pass through untouched.
 */
package com.landetor.lt.base.bean.userinfo;

import com.landetor.lt.base.bean.BaseResult;

public class PersonInfo extends BaseResult {

    private String userId;
    private String officeId;   //机构id
    private String name;    //姓名
    private String sex;     //性别
    /**
     * Age is a String; callers needing a number must parse it and handle the empty string returned
     * when it is unset.
     */
    private String age;     //年龄
    private String phone;
    /**
     * The ID-card number is stored as given; no length or checksum test is applied here.
     */
    private String idCard;  //身份证
    private String altPhone;
    private String remark;
    /**
     * The three account ids here are kept separately, each with its own empty-string default, so
     * one may be set while the others stay empty.
     */
    private String gzhOpenId;
    private String xcxOpenId;
    private String unionId;
    private String nation;//民族
    private String hypertension;//高血压
    private String diabetes;//糖尿病
    /**
     * Height, weight and waist hold numbers as text with no unit in the field; an unset one reads
     * as "", which Double.parseDouble rejects.
     */
    private String height;//身高
    private String weight;//体重
    private String waist;//腰围
    private String imAccount;//IM账号
    private String headImg;
    private String area;
    private String healthCenter;//健康服务站
    private String address;//住址
    private String nickName;
    private String proxyReg;
    private String nurse;
    private String workNo;
    /**
     * Integral is text too, so arithmetic on it needs a parse that copes with an empty value.
     */
    private String integral;
    private String source;  //数据来源
    /**
     * Both timestamps are plain Strings with no set format, so comparing them as text orders them
     * correctly only if the source uses one fixed, zero-padded layout.
     */
    private String createTime;//创建时间
    private String lastLoginTime;//最后登录时间
    private String nativePlace;
    private String birth;
    private String status;    //数据状态

    /**
     * These accessors sit above the field's declaration, which Java allows because field order
     * does not matter to methods.
     */
    public String getCurrentAddress() {
        return currentAddress==null?"":currentAddress;
    }

    public PersonInfo setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
        return this;
    }

    /**
     * Kept apart from address, which has its own field and accessors; the two are set
     * independently and neither falls back to the other.
     */
    private String currentAddress;

    public String getUserId() {
        // Returning "" for null means an unset id and a deliberately blank one look the same to
        // callers.
        return userId==null?"":userId;
    }

    public PersonInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getOfficeId() {
        return officeId==null?"":officeId;
    }

    public PersonInfo setOfficeId(String officeId) {
        this.officeId = officeId;
        return this;
    }

    public String getHeight() {
        return height==null?"":height;
    }

    public PersonInfo setHeight(String height) {
        this.height = height;
        return this;
    }

    public String getWeight() {
        return weight==null?"":weight;
    }

    public PersonInfo setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    public String getWaist() {
        return waist==null?"":waist;
    }

    public PersonInfo setWaist(String waist) {
        this.waist = waist;
        return this;
    }

    public String getAge() {
        return age==null?"":age;
    }

    public PersonInfo setAge(String age) {
        this.age = age;
        return this;
    }

    public String getName() {
        return name==null?"":name;
    }

    public PersonInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getIdCard() {
        return idCard==null?"":idCard;
    }

    public PersonInfo setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    /**
     * Birth is kept next to age, but the two are not linked; setting one does not update the
     * other.
     */
    public String getBirth() {
        return birth==null?"":birth;
    }

    public PersonInfo setBirth(String birth) {
        this.birth = birth;
        return this;
    }

    public String getSex() {
        return sex==null?"":sex;
    }

    public PersonInfo setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getPhone() {
        return phone==null?"":phone;
    }

    public PersonInfo setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getAltPhone() {
        return altPhone==null?"":altPhone;
    }

    public PersonInfo setAltPhone(String altPhone) {
        this.altPhone = altPhone;
        return this;
    }

    public String getAddress() {
        return address==null?"":address;
    }

    public PersonInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getNation() {
        return nation==null?"":nation;
    }

    public PersonInfo setNation(String nation) {
        this.nation = nation;
        return this;
    }

    public String getHypertension() {
        return hypertension==null?"":hypertension;
    }

    public PersonInfo setHypertension(String hypertension) {
        this.hypertension = hypertension;
        return this;
    }

    public String getDiabetes() {
        return diabetes==null?"":diabetes;
    }

    public PersonInfo setDiabetes(String diabetes) {
        this.diabetes = diabetes;
        return this;
    }



    public String getXcxOpenId() {
        return xcxOpenId==null?"":xcxOpenId;
    }

    public PersonInfo setXcxOpenId(String xcxOpenId) {
        this.xcxOpenId = xcxOpenId;
        return this;
    }

    public String getGzhOpenId() {
        return gzhOpenId==null?"":gzhOpenId;
    }

    public PersonInfo setGzhOpenId(String gzhOpenId) {
        this.gzhOpenId = gzhOpenId;
        return this;
    }

    public String getUnionId() {
        return unionId==null?"":unionId;
    }

    public PersonInfo setUnionId(String unionId) {
        this.unionId = unionId;
        return this;
    }

    /**
     * The IM account defaults to "" like the rest, so check for empty, not null, before using it.
     */
    public String getImAccount() {
        return imAccount==null?"":imAccount;
    }

    public PersonInfo setImAccount(String imAccount) {
        this.imAccount = imAccount;
        return this;
    }

    public String getNickName() {
        return nickName==null?"":nickName;
    }

    public PersonInfo setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    /**
     * The head image value is returned as stored, with no check that it is a usable address.
     */
    public String getHeadImg() {
        return headImg==null?"":headImg;
    }

    public PersonInfo setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public String getHealthCenter() {
        return healthCenter==null?"":healthCenter;
    }

    public PersonInfo setHealthCenter(String healthCenter) {
        this.healthCenter = healthCenter;
        return this;
    }

    public String getArea() {
        return area==null?"":area;
    }

    public PersonInfo setArea(String area) {
        this.area = area;
        return this;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public PersonInfo setRemark(String remark) {
        this.remark = remark;
        return this;
    }
    public String getSource() {
        return source==null?"":source;
    }

    public PersonInfo setSource(String source) {
        this.source = source;
        return this;
    }

    /**
     * Status is free text; the class applies no state rules, so any change is just a field write.
     */
    public String getStatus() {
        return status==null?"":status;
    }

    public PersonInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public PersonInfo setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }


    /**
     * proxyReg, nurse and workNo follow the same pattern: stored as given, read back as "" when
     * unset.
     */
    public String getProxyReg() {
        return proxyReg==null?"":proxyReg;
    }

    public PersonInfo setProxyReg(String proxyReg) {
        this.proxyReg = proxyReg;
        return this;
    }

    public String getNurse() {
        return nurse==null?"":nurse;
    }

    public PersonInfo setNurse(String nurse) {
        this.nurse = nurse;
        return this;
    }

    public String getWorkNo() {
        return workNo==null?"":workNo;
    }

    public PersonInfo setWorkNo(String workNo) {
        this.workNo = workNo;
        return this;
    }

    public String getIntegral() {
        return integral==null?"":integral;
    }

    public PersonInfo setIntegral(String integral) {
        this.integral = integral;
        return this;
    }

    public String getLastLoginTime() {
        return lastLoginTime==null?"":lastLoginTime;
    }

    public PersonInfo setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
        return this;
    }

    /**
     * Like every other setter, this one returns this, so it can end or continue a setter chain.
     */
    public String getNativePlace() {
        return nativePlace==null?"":nativePlace;
    }

    public PersonInfo setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
        return this;
    }
}
