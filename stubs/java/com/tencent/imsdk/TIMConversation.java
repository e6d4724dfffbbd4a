// Stands in for the Tencent IM SDK's TIMConversation: sends through and reads history from the replacement server's relay.
package com.tencent.imsdk;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String peer;
    long unread;

    TIMConversation(String peer) {
        this.peer = peer;
    }

    /** Sends the message's first element (text or custom); on success the message carries its id, time and sender. */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final String me = TIMManager.getInstance().getLoginUser();
        // Only the first element is relayed here, and only if it is text or custom; the SDK sends
        // every element of a message, images and faces included.
        final TIMElem e = msg.getElementCount() > 0 ? msg.getElement(0) : null;
        RelayClient.background("im-send", () -> {
            try {
                if (me.isEmpty()) throw new IOException("not logged in");
                JsonElement d;
                if (e instanceof TIMTextElem) {
                    d = RelayClient.call(RelayClient.url(), "im/send", "from", me, "to", peer, "text", ((TIMTextElem) e).getText());
                } else if (e instanceof TIMCustomElem) {
                    TIMCustomElem c = (TIMCustomElem) e;
                    d = RelayClient.call(RelayClient.url(), "im/send", "from", me, "to", peer,
                            "data", new String(c.getData(), StandardCharsets.UTF_8), "desc", c.getDesc(),
                            "ext", new String(c.getExt(), StandardCharsets.UTF_8));
                } else {
                    throw new IOException("only text and custom messages are relayed");
                }
                msg.fill(d.getAsJsonObject(), me);
                if (cb != null) RelayClient.onMain(() -> cb.onSuccess(msg));
            } catch (Exception ex) {
                if (cb != null) RelayClient.onMain(() -> cb.onError(-1, String.valueOf(ex.getMessage())));
            }
        });
    }

    /** The conversation's messages, newest first: count of them before lastMsg (null: the newest). */
    public void getMessage(final int count, final TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> cb) {
        final String me = TIMManager.getInstance().getLoginUser();
        RelayClient.background("im-history", () -> {
            try {
                List<TIMMessage> list = new ArrayList<>();
                for (JsonElement m : RelayClient.call(RelayClient.url(), "im/history", "account", me, "peer", peer,
                        "count", count, "before", lastMsg == null ? "" : lastMsg.getMsgId()).getAsJsonArray()) {
                    list.add(TIMMessage.of(m.getAsJsonObject(), me));
                }
                RelayClient.onMain(() -> cb.onSuccess(list));
            } catch (Exception ex) {
                RelayClient.onMain(() -> cb.onError(-1, String.valueOf(ex.getMessage())));
            }
        });
    }

    /** Messages received from the peer since the last setReadMessage. */
    public long getUnreadMessageNum() {
        return unread;
    }

    public void setReadMessage(TIMMessage lastRead, TIMCallBack cb) {
        // Only the local counter is reset here and the relay is not told, while the SDK reports
        // the read to its server.
        unread = 0;
        if (cb != null) RelayClient.onMain(cb::onSuccess);
    }
}
