package com.landetor.lt.base.bean.chat;

import java.io.Serializable;

/**
 * One stored chat message: its id and the message as the IM service sends it.
 */
public class IMInfo implements Serializable {
    private String id;
    private IMBean msgBody;

    public String getId() {
        return id == null ? "" : id;
    }

    public IMBean getMsgBody() {
        return msgBody;
    }
}
