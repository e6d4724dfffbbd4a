// Stands in for the Tencent IM SDK's TIMMessage (C2C messages carried by the replacement server's relay).
package com.tencent.imsdk;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String sender = "";
    private String msgId = "";
    private long timestamp;
    private boolean self;

    public int addElement(TIMElem elem) {
        // This always answers 0 here, while the SDK answers non-zero when an element cannot be
        // added.
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSender() {
        return sender;
    }

    public void setTimestamp(long seconds) {
        timestamp = seconds;
    }

    /** Seconds. */
    public long timestamp() {
        return timestamp;
    }

    public String getMsgId() {
        return msgId;
    }

    public boolean isSelf() {
        return self;
    }

    /** Takes the relay's record {id, from, to, time, type, text, data, desc, ext}; me is the logged-in account. */
    TIMMessage fill(JsonObject m, String me) {
        msgId = m.get("id").getAsString();
        sender = m.get("from").getAsString();
        timestamp = m.get("time").getAsLong();
        self = sender.equals(me);
        return this;
    }

    static TIMMessage of(JsonObject m, String me) {
        TIMMessage msg = new TIMMessage().fill(m, me);
        if ("Custom".equals(m.get("type").getAsString())) {
            TIMCustomElem e = new TIMCustomElem();
            e.setData(m.get("data").getAsString().getBytes(StandardCharsets.UTF_8));
            e.setDesc(m.get("desc").getAsString());
            e.setExt(m.get("ext").getAsString().getBytes(StandardCharsets.UTF_8));
            msg.addElement(e);
        } else {
            TIMTextElem e = new TIMTextElem();
            e.setText(m.get("text").getAsString());
            msg.addElement(e);
        }
        return msg;
    }
}
