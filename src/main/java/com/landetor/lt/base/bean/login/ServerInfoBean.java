/*
 * Holds six text fields (title, content, url, extras, version, versionMust) and an int type. Each
 * String getter returns an empty string in place of null, and each setter returns this so
 * assignments chain.
 */
package com.landetor.lt.base.bean.login;

import com.landetor.lt.base.bean.BaseResult;

public class ServerInfoBean extends BaseResult{
    private String  title;
    private String  content;
    private String  url;
    private String  extras;
    private String  version;
    private String  versionMust;
    /**
     * Primitive int, so it reads 0 when never set and has no null case.
     */
    private int  type   ;

    public int getType() {
        return type;
    }

    public ServerInfoBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    /**
     * Stores the argument as given, null included; the null only becomes an empty string when read
     * back.
     */
    public ServerInfoBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public ServerInfoBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getUrl() {
        return url==null?"":url;
    }

    public ServerInfoBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getExtras() {
        return extras==null?"":extras;
    }

    public ServerInfoBean setExtras(String extras) {
        this.extras = extras;
        return this;
    }

    public String getVersion() {
        return version==null?"":version;
    }

    public ServerInfoBean setVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * Kept as text rather than a flag, so any test of its meaning is left to the reader, and an
     * unset value reads as an empty string.
     */
    public String getVersionMust() {
        return versionMust==null?"":versionMust;
    }

    public ServerInfoBean setVersionMust(String versionMust) {
        this.versionMust = versionMust;
        return this;
    }
}
