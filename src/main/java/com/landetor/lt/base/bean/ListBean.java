package com.landetor.lt.base.bean;

/**
 * A row of the sample lists: a title and its text.
 */
public class ListBean extends BaseResult {
    private String title;
    private String content;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }
}
