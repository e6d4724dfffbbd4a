/*
 * Holds one tag entry on top of BaseResult, with its id, name and creation time as strings.
 * Getters map null to an empty string, and setters return this for chaining.
 */
package com.landetor.lt.base.bean.recond;

import com.landetor.lt.base.bean.BaseResult;

public class personTags extends BaseResult {

    private String tagId;
    private String tagName;
    private String createTime;

    /**
     * An empty result may mean either unset or explicitly set to empty.
     */
    public String getTagId() {
        return tagId == null ? "" : tagId;
    }

    public personTags setTagId(String tagId) {
        this.tagId = tagId;
        return this;
    }

    public String getTagName() {
        return tagName == null ? "" : tagName;
    }

    public personTags setTagName(String tagName) {
        this.tagName = tagName;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public personTags setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }


}
