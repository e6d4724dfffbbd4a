// Stands in for the chat UI library's MessageInfoUtil: builds MessageInfos for new messages and from IM messages.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {

    /** A custom message carrying data, from the logged-in user, to be sent. */
    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        return outgoing(elem, "[自定义消息]");
    }

    /** A text message from the logged-in user, to be sent. */
    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return outgoing(elem, text);
    }

    /** The MessageInfo of a sent or received IM message (its first element: text or custom). */
    public static MessageInfo fromTIMMessage(TIMMessage msg) {
        TIMElem elem = msg.getElementCount() > 0 ? msg.getElement(0) : null;
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        info.setElement(elem);
        info.setId(msg.getMsgId());
        info.setMsgTime(msg.timestamp());
        info.setSelf(msg.isSelf());
        info.setFromUser(msg.getSender());
        if (elem instanceof TIMCustomElem) {
            info.setExtra(((TIMCustomElem) elem).getDesc());
        } else {
            info.setExtra(elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "");
        }
        return info;
    }

    private static MessageInfo outgoing(TIMElem elem, String extra) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        info.setElement(elem);
        info.setSelf(true);
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setExtra(extra);
        return info;
    }
}
