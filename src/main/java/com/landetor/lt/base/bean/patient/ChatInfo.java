/*
 * Holds one chat entry tying a user and a person to a conversation, along with the person's
 * contact details, state, timestamps, last chat, unread count, tags, a boolean lineState and a
 * video invite message id. Every String getter returns an empty string in place of null, so
 * readers never get null text. Every setter returns this, so several assignments can be chained in
 * one expression.
 */
package com.landetor.lt.base.bean.patient;

import com.landetor.lt.base.bean.BaseResult;

/**
 * Extends BaseResult, so instances can be passed wherever a BaseResult is expected.
 */
public class ChatInfo extends BaseResult{
    private String  id;
    private String  userId;
    private String  personId;
    private String  personName;
    private String  personPhone;
    private String  personIdCard;
    private String  chatAction;
    private String  state;
    private String  headImg;//患者头像
    private String  sex;
    private String  conversationId;
    private String  userSig;
    private String  createTime;
    private String  updateTime;
    private String  lastChat;
    /**
     * Unread is text, not a number, so code that needs a count must parse it and handle the empty
     * string returned when it is unset.
     */
    private String  unread;
    private String  personTags;
    private boolean lineState;
    private String  videoInviteMsgId;

    /**
     * Tags come back as one raw string; this class does no splitting or trimming.
     */
    public String getPersonTags() {
        return personTags==null?"":personTags;
    }

    public ChatInfo setPersonTags(String personTags) {
        this.personTags = personTags;
        return this;
    }

    public String getId() {
        return id==null?"":id;
    }

    /**
     * Setters store the argument as given, null included; the null only turns into an empty string
     * on read.
     */
    public ChatInfo setId(String id) {
        this.id = id;
        return this;
    }

    public String getUserId() {
        return userId==null?"":userId;
    }

    public ChatInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getPersonId() {
        return personId==null?"":personId;
    }

    public ChatInfo setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String getPersonName() {
        return personName==null?"":personName;
    }

    public ChatInfo setPersonName(String personName) {
        this.personName = personName;
        return this;
    }

    public String getPersonPhone() {
        return personPhone==null?"":personPhone;
    }

    public ChatInfo setPersonPhone(String personPhone) {
        this.personPhone = personPhone;
        return this;
    }

    public String getPersonIdCard() {
        return personIdCard==null?"":personIdCard;
    }

    public ChatInfo setPersonIdCard(String personIdCard) {
        this.personIdCard = personIdCard;
        return this;
    }

    public String getChatAction() {
        return chatAction==null?"":chatAction;
    }

    public ChatInfo setChatAction(String chatAction) {
        this.chatAction = chatAction;
        return this;
    }

    public String getState() {
        return state==null?"":state;
    }

    public ChatInfo setState(String state) {
        this.state = state;
        return this;
    }

    public String getHeadImg() {
        return headImg==null?"":headImg;
    }

    public ChatInfo setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public String getSex() {
        return sex==null?"":sex;
    }

    public ChatInfo setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getConversationId() {
        return conversationId==null?"":conversationId;
    }

    public ChatInfo setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    /**
     * Returned exactly as stored; this class neither builds nor checks the value.
     */
    public String getUserSig() {
        return userSig==null?"":userSig;
    }

    public ChatInfo setUserSig(String userSig) {
        this.userSig = userSig;
        return this;
    }

    /**
     * Times are kept as text, so no parsing or time-zone handling happens here, and an unset time
     * reads as an empty string.
     */
    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public ChatInfo setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getUpdateTime() {
        return updateTime==null?"":updateTime;
    }

    public ChatInfo setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public String getLastChat() {
        return lastChat==null?"":lastChat;
    }

    public ChatInfo setLastChat(String lastChat) {
        this.lastChat = lastChat;
        return this;
    }

    public String getUnread() {
        return unread==null?"":unread;
    }

    public ChatInfo setUnread(String unread) {
        this.unread = unread;
        return this;
    }

    /**
     * Primitive boolean with no null case: it reads false both when set false and when never set.
     */
    public boolean isLineState() {
        return lineState;
    }

    public ChatInfo setLineState(boolean lineState) {
        this.lineState = lineState;
        return this;
    }

    /**
     * An empty string here also stands for no id, since null is mapped to it.
     */
    public String getVideoInviteMsgId() {
        return videoInviteMsgId==null?"":videoInviteMsgId;
    }

    public ChatInfo setVideoInviteMsgId(String videoInviteMsgId) {
        this.videoInviteMsgId = videoInviteMsgId;
        return this;
    }
}
