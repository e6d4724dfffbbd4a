/*
 * Holds the partner of the chat last started. It is Serializable, and the conversation type is
 * fixed at one-to-one. The name and photo getters turn null into an empty string.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

/**
 * The chat partner: IM account (id), conversation type, and the patient's name, photo and sex
 * ("0" is female).
 */
public class ChatInfo implements Serializable {
    private String id;
    private final TIMConversationType type = TIMConversationType.C2C;
    private String name;
    private String headImg;
    private String sex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public boolean isMale() {
        // Any value other than exactly "0" counts as male, null included: "1", "" and null all
        // give true.
        return !"0".equals(sex);
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
