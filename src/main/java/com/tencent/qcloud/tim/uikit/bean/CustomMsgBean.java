/*
 * Holds a custom message's data, description and extension strings. Getters turn null into an
 * empty string, and setters return the bean so calls can be chained.
 */
package com.tencent.qcloud.tim.uikit.bean;

public class CustomMsgBean {
    private String data;
    private String description;
    private String extension;

    public String getData() {
        return data == null ? "" : data;
    }

    public CustomMsgBean setData(String data) {
        this.data = data;
        return this;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public CustomMsgBean setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getExtension() {
        return extension == null ? "" : extension;
    }

    public CustomMsgBean setExtension(String extension) {
        this.extension = extension;
        return this;
    }
}
