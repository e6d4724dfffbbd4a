/*
 * Carries one advice record on top of whatever BaseResult provides: suggestion text, type, author,
 * description, a numeric id and level, a warning flag and a hisSick int. String getters turn null
 * into an empty string, while the int and boolean fields report the Java defaults, 0 and false,
 * until set. Each setter returns this for chaining.
 */
package com.landetor.lt.base.bean.recond;

import com.landetor.lt.base.bean.BaseResult;

public class BloodSuggest extends BaseResult {
    private String createTime;
    private String suggest;
    private String type;
    private String author;
    private String description;
    private int id;
    private int level;
    /**
     * Defaults to false, so a record whose warn value was never set reads the same as one
     * explicitly not warning.
     */
    private boolean warn;
    private int hisSick;

    public int getHisSick() {
        return hisSick;
    }

    public BloodSuggest setHisSick(int hisSick) {
        this.hisSick = hisSick;
        return this;
    }

    public boolean isWarn() {
        return warn;
    }

    public BloodSuggest setWarn(boolean warn) {
        this.warn = warn;
        return this;
    }

    private int serialVersionUID;

    public int getSerialVersionUID() {
        return serialVersionUID;
    }

    public BloodSuggest setSerialVersionUID(int serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
        return this;
    }

    /**
     * 0 is both the default and a possible stored level, so an unset level cannot be told apart
     * from level 0.
     */
    public int getLevel() {
        return level;
    }

    public BloodSuggest setLevel(int level) {
        this.level = level;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public BloodSuggest setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public BloodSuggest setAuthor(String author) {
        this.author = author;
        return this;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public BloodSuggest setDescription(String description) {
        this.description = description;
        return this;
    }

    public int getId() {
        return id;
    }

    public BloodSuggest setId(int id) {
        this.id = id;
        return this;
    }

    public String getSuggest() {
        return suggest == null ? "" : suggest;
    }

    public BloodSuggest setSuggest(String suggest) {
        this.suggest = suggest;
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public BloodSuggest setType(String type) {
        this.type = type;
        return this;
    }

}
