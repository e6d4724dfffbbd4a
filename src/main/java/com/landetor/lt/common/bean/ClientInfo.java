/*
 * Serializable description of the device and app a client runs on, such as device model, OS
 * version, app name and version, channel and device id. Setters store the value and return the
 * same instance, so one object can be filled in a single chained expression. Every getter turns an
 * unset (null) field into an empty string.
 */
package com.landetor.lt.common.bean;

import java.io.Serializable;

public class ClientInfo implements Serializable {
    //手机型号
    private String deviceModel;
    private String deviceVersion;
    //操作系统类型  Android，Windows，ios
    private String deviceType;
    //操作系统名称
    private String deviceName;
    //应用名称
    private String appName;
    //应用版本号
    private String appVersion;
    //渠道
    private String channel;
    //设备Id
    private String deviceId;

    public String getDeviceType() {
        // Null reads back as "", so a new ClientInfo returns "" here until setDeviceType is
        // called; the field itself stays null, so serialized copies keep the null.
        return deviceType == null ? "" : deviceType;
    }

    /**
     * Stores the argument as given, null included, and returns this, e.g. new
     * ClientInfo().setDeviceType(a).setAppName(b).
     */
    public ClientInfo setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public String getAppName() {
        return appName == null ? "" : appName;
    }

    public ClientInfo setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getAppVersion() {
        return appVersion == null ? "" : appVersion;
    }

    public ClientInfo setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public ClientInfo setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public String getDeviceModel() {
        return deviceModel == null ? "" : deviceModel;
    }

    public ClientInfo setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public String getDeviceVersion() {
        return deviceVersion == null ? "" : deviceVersion;
    }

    public ClientInfo setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
        return this;
    }

    public String getChannel() {
        return channel == null ? "" : channel;
    }

    public ClientInfo setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public ClientInfo setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}
