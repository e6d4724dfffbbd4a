/*
 * Pairs a User with an office-permission flag; the flag is false until setOfficePermission is
 * called, and both setters return this so calls chain.
 */
package com.landetor.lt.base.bean.userinfo;

import java.io.Serializable;

public class MyInfo implements Serializable {

    private User user;
    private boolean officePermission;

    public User getUser() {
        return user;
    }

    public MyInfo setUser(User user) {
        this.user = user;
        return this;
    }

    public boolean isOfficePermission() {
        return officePermission;
    }

    public MyInfo setOfficePermission(boolean officePermission) {
        this.officePermission = officePermission;
        return this;
    }

}
