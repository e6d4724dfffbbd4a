/*
 * Holds one user record as a flat set of mutable properties, plus a nested team type, with no
 * logic beyond storing and returning values. Each setter assigns its field and returns the same
 * instance, so calls can be chained in any order. Reads differ by field type: String getters and
 * getTeamList substitute an empty value for null, while every Object-typed getter returns the
 * stored reference as is, null included. teamBean follows the same two rules for its own fields,
 * and a User reaches its teams only through the teamList field. Nothing here checks, converts or
 * validates what is stored.
 */
package com.landetor.lt.base.bean.userinfo;

import com.landetor.lt.base.bean.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Inherits from BaseResult, but no member here touches inherited state. No constructor is
 * declared, so the implicit no-argument one leaves every field null until a setter runs.
 */
public class User extends BaseResult {

    /**
     * Date and time values such as createDate, updateDate and loginDate are kept as plain strings.
     * No parsing or format check happens in this class, so callers must interpret them.
     */
    private String remarks;//描述
    private String createBy;//创建者
    private String createDate;//创建时间
    private String updateBy;//更新者
    private String updateDate;//更新时间
    /**
     * Flag fields such as delFlag and loginFlag are free-form strings: this class defines no
     * allowed values, and an unset flag reads back as "".
     */
    private String delFlag;//删除标志
    private String id;//编号
    private String officeId;//归属公司
    private String loginName;//登录名
    private String userNo;//工号
    private String password;//密码
    private String name;//姓名
    private String email;//邮箱
    private String idCard;//身份证号
    private String phone;//手机
    private String workNo;//工牌号
    private String userType;//类型
    private String photo;//照片
    private String loginIp;//最后登录IP
    private String loginDate;//最后登陆时间
    private String loginFlag;//是否允许登陆
    private String sex;//性别
    private String workYear;//从业年限
    private String summary;//专家资料
    private String expert;//个人专长
    private String video;
    private String work;//执业证明
    private String scheduleStart;//坐班开始
    private String scheduleEnd;//坐班结束
    private String imAccount;//im的用户名
    private String divide;//分成

    /**
     * The fields from here on are typed Object, so they accept a value of any runtime shape. Code
     * reading them has to check the type before casting, and their getters pass null straight
     * through.
     */
    private Object roleIds;//角色ids
    private Object teamIds;//诊室ids
    private Object isTeamMaster;//是否诊室组长
    private Object isHaveTeam;//是否已有诊室
    private Object roleList;
    /**
     * The only typed collection on the user; its elements are instances of the nested teamBean
     * class declared further down.
     */
    private List<teamBean> teamList;

    private Object fileAddrs;//附件地址集合

    private String officeName;
    private Object officeUseable;
    private String userRoyaltyCode;//提成项目编码
    private String doctorType;//医生类型
    private String docTypeNum;//医生类型编码
    private Object serviceBagCode;

    /**
     * Follows the null-to-empty rule of every String getter. A field never set, or set to null,
     * reads back as "", so getRemarks().length() is 0 rather than a NullPointerException. A caller
     * therefore cannot tell an unset value from an explicit empty one.
     */
    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    /**
     * Returns this so updates chain. For example, new User().setId("7").setName("A") leaves one
     * object whose getId() is "7" and getName() is "A".
     */
    public User setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public User setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public User setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public String getUpdateBy() {
        return updateBy == null ? "" : updateBy;
    }

    public User setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
        return this;
    }

    public String getUpdateDate() {
        return updateDate == null ? "" : updateDate;
    }

    public User setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    public String getDelFlag() {
        return delFlag == null ? "" : delFlag;
    }

    public User setDelFlag(String delFlag) {
        this.delFlag = delFlag;
        return this;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public User setId(String id) {
        this.id = id;
        return this;
    }

    public String getOfficeId() {
        return officeId == null ? "" : officeId;
    }

    public User setOfficeId(String officeId) {
        this.officeId = officeId;
        return this;
    }

    public String getLoginName() {
        return loginName == null ? "" : loginName;
    }

    public User setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public String getUserNo() {
        return userNo == null ? "" : userNo;
    }

    public User setUserNo(String userNo) {
        this.userNo = userNo;
        return this;
    }

    /**
     * Returns the value exactly as given to setPassword, or "" when none was set; this class
     * applies no transformation to it.
     */
    public String getPassword() {
        return password == null ? "" : password;
    }

    public User setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public User setName(String name) {
        this.name = name;
        return this;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public User setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public User setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public User setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getWorkNo() {
        return workNo == null ? "" : workNo;
    }

    public User setWorkNo(String workNo) {
        this.workNo = workNo;
        return this;
    }

    public String getUserType() {
        return userType == null ? "" : userType;
    }

    public User setUserType(String userType) {
        this.userType = userType;
        return this;
    }

    public String getPhoto() {
        return photo == null ? "" : photo;
    }

    public User setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public String getLoginIp() {
        return loginIp == null ? "" : loginIp;
    }

    public User setLoginIp(String loginIp) {
        this.loginIp = loginIp;
        return this;
    }

    public String getLoginDate() {
        return loginDate == null ? "" : loginDate;
    }

    public User setLoginDate(String loginDate) {
        this.loginDate = loginDate;
        return this;
    }

    public String getLoginFlag() {
        return loginFlag == null ? "" : loginFlag;
    }

    public User setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
        return this;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public User setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getWorkYear() {
        return workYear == null ? "" : workYear;
    }

    public User setWorkYear(String workYear) {
        this.workYear = workYear;
        return this;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public User setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public String getExpert() {
        return expert == null ? "" : expert;
    }

    public User setExpert(String expert) {
        this.expert = expert;
        return this;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public User setVideo(String video) {
        this.video = video;
        return this;
    }

    public String getWork() {
        return work == null ? "" : work;
    }

    public User setWork(String work) {
        this.work = work;
        return this;
    }

    public String getScheduleStart() {
        return scheduleStart == null ? "" : scheduleStart;
    }

    public User setScheduleStart(String scheduleStart) {
        this.scheduleStart = scheduleStart;
        return this;
    }

    public String getScheduleEnd() {
        return scheduleEnd == null ? "" : scheduleEnd;
    }

    public User setScheduleEnd(String scheduleEnd) {
        this.scheduleEnd = scheduleEnd;
        return this;
    }

    public String getImAccount() {
        return imAccount == null ? "" : imAccount;
    }

    public User setImAccount(String imAccount) {
        this.imAccount = imAccount;
        return this;
    }

    public String getDivide() {
        return divide == null ? "" : divide;
    }

    public User setDivide(String divide) {
        this.divide = divide;
        return this;
    }

    /**
     * From here the Object-typed accessors have no null check, unlike the String ones, so
     * getRoleIds() on a fresh user returns null.
     */
    public Object getRoleIds() {
        return roleIds;
    }

    public User setRoleIds(Object roleIds) {
        this.roleIds = roleIds;
        return this;
    }

    public Object getTeamIds() {
        return teamIds;
    }

    public User setTeamIds(Object teamIds) {
        this.teamIds = teamIds;
        return this;
    }

    public Object getIsTeamMaster() {
        return isTeamMaster;
    }

    public User setIsTeamMaster(Object isTeamMaster) {
        this.isTeamMaster = isTeamMaster;
        return this;
    }

    public Object getIsHaveTeam() {
        return isHaveTeam;
    }

    public User setIsHaveTeam(Object isHaveTeam) {
        this.isHaveTeam = isHaveTeam;
        return this;
    }

    public Object getRoleList() {
        return roleList;
    }

    public User setRoleList(Object roleList) {
        this.roleList = roleList;
        return this;
    }

    /**
     * When the field is null, a new empty ArrayList is created on each call and is not stored.
     * Items added to that returned list are therefore lost, and two calls give different objects.
     * Once a list has been set, the same stored list is returned and changes to it are kept.
     */
    public List<teamBean> getTeamList() {
        return teamList == null ? new ArrayList<teamBean>() : teamList;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getTeamList. Passing null brings back the empty-list fallback.
     */
    public User setTeamList(List<teamBean> teamList) {
        this.teamList = teamList;
        return this;
    }

    public Object getFileAddrs() {
        return fileAddrs;
    }

    public User setFileAddrs(Object fileAddrs) {
        this.fileAddrs = fileAddrs;
        return this;
    }

    /**
     * Static nested type, so instances exist without any User. Java serialization of an instance
     * only succeeds if the values held in its Object fields are themselves serializable.
     */
    public static class teamBean implements Serializable {
        private String id;
        private String name;
        private String code;
        /**
         * masterId, officeIds, master and offices are Object-typed and follow the outer class's
         * rule: they are stored and returned without null substitution.
         */
        private Object masterId;
        private Object officeIds;
        private String remarks;
        private String createBy;
        private String createDate;
        private String updateBy;
        private String updateDate;
        private String delFlag;
        private Object master;
        private Object offices;

        /**
         * Null reads back as "" here too, matching the User getters, so an unset team id compares
         * equal to "" rather than being null.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        /**
         * Setters return the team itself, so a team can be built in one chained expression before
         * being placed in a list passed to setTeamList.
         */
        public teamBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public teamBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public teamBean setCode(String code) {
            this.code = code;
            return this;
        }

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public teamBean setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public teamBean setCreateBy(String createBy) {
            this.createBy = createBy;
            return this;
        }

        public String getCreateDate() {
            return createDate == null ? "" : createDate;
        }

        public teamBean setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public String getUpdateBy() {
            return updateBy == null ? "" : updateBy;
        }

        public teamBean setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
            return this;
        }

        public String getUpdateDate() {
            return updateDate == null ? "" : updateDate;
        }

        public teamBean setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
            return this;
        }

        public String getDelFlag() {
            return delFlag == null ? "" : delFlag;
        }

        public teamBean setDelFlag(String delFlag) {
            this.delFlag = delFlag;
            return this;
        }

        /**
         * Returns null when never set, in contrast to the String getters of this class.
         */
        public Object getMasterId() {
            return masterId;
        }

        public teamBean setMasterId(Object masterId) {
            this.masterId = masterId;
            return this;
        }

        public Object getOfficeIds() {
            return officeIds;
        }

        public teamBean setOfficeIds(Object officeIds) {
            this.officeIds = officeIds;
            return this;
        }

        public Object getMaster() {
            return master;
        }

        public teamBean setMaster(Object master) {
            this.master = master;
            return this;
        }

        public Object getOffices() {
            return offices;
        }

        public teamBean setOffices(Object offices) {
            this.offices = offices;
            return this;
        }
    }

    /**
     * officeName is declared beside the other fields but its accessors sit after the nested type;
     * it follows the same String rule, so null reads back as "".
     */
    public String getOfficeName() {
        return officeName == null ? "" : officeName;
    }

    public User setOfficeName(String officeName) {
        this.officeName = officeName;
        return this;
    }

    /**
     * officeUseable is an Object, so this may return null; no boolean conversion is done here.
     */
    public Object getOfficeUseable() {
        return officeUseable;
    }

    public User setOfficeUseable(Object officeUseable) {
        this.officeUseable = officeUseable;
        return this;
    }

    /**
     * Like docTypeNum and doctorType below, this is a String with the empty fallback, so
     * comparisons against it never see null.
     */
    public String getUserRoyaltyCode() {
        return userRoyaltyCode == null ? "" : userRoyaltyCode;
    }

    public User setUserRoyaltyCode(String userRoyaltyCode) {
        this.userRoyaltyCode = userRoyaltyCode;
        return this;
    }

    public String getDoctorType() {
        return doctorType == null ? "" : doctorType;
    }

    public User setDoctorType(String doctorType) {
        this.doctorType = doctorType;
        return this;
    }

    public String getDocTypeNum() {
        return docTypeNum == null ? "" : docTypeNum;
    }

    public User setDocTypeNum(String docTypeNum) {
        this.docTypeNum = docTypeNum;
        return this;
    }

    /**
     * serviceBagCode is Object-typed and returned raw, unlike userRoyaltyCode and docTypeNum
     * above, which are Strings with the empty fallback.
     */
    public Object getServiceBagCode() {
        return serviceBagCode;
    }

    /**
     * Like every setter in this class, it performs no validation and returns this, so it can end a
     * chain of updates.
     */
    public User setServiceBagCode(Object serviceBagCode) {
        this.serviceBagCode = serviceBagCode;
        return this;
    }
}
