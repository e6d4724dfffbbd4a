/*
 * Carries a login result: a token, read back as an empty string when unset, and a User object
 * returned exactly as stored.
 */
package com.landetor.lt.base.bean.login;

import com.landetor.lt.base.bean.BaseResult;
import com.landetor.lt.base.bean.userinfo.User;

public class LoginBean extends BaseResult{
    private String token;
    private User user;

    public String getToken() {
        return token==null?"":token;
    }

    /**
     * Returns this, so setToken and setUser can be chained.
     */
    public LoginBean setToken(String token) {
        this.token = token;
        return this;
    }

    public User getUser() {
        return user;
    }

    public LoginBean setUser(User user) {
        this.user = user;
        return this;
    }
}
