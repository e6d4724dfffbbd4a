// Stands in for the Tencent IM SDK's TIMManager: log in / out, new messages and forced offline through the replacement server's relay.
package com.tencent.imsdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Any userSig is taken. The relay is found through {@link RelayClient#PROPERTY}. */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private TIMUserConfig userConfig = new TIMUserConfig();
    private volatile String loginUser = "";
    private volatile String session;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config == null ? new TIMUserConfig() : config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The logged-in account, or "". */
    public String getLoginUser() {
        return loginUser;
    }

    /**
     * The type is ignored here and conversations are keyed by peer alone, while the SDK keeps a
     * conversation per type and peer.
     */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        TIMConversation c = conversations.get(peer);
        if (c == null) conversations.put(peer, c = new TIMConversation(peer));
        return c;
    }

    /** Logs in (a login already open ends); then polls the relay for new messages until logout or forced offline. */
    public void login(final String identifier, String userSig, final TIMCallBack cb) {
        RelayClient.background("im-login", () -> {
            try {
                String base = RelayClient.url();
                String s = RelayClient.call(base, "im/login", "account", identifier, "userSig", userSig)
                        .getAsJsonObject().get("session").getAsString();
                synchronized (this) {
                    session = s;
                    loginUser = identifier;
                    conversations.clear();
                }
                RelayClient.background("im-poll", () -> poll(base, identifier, s));
                if (cb != null) RelayClient.onMain(cb::onSuccess);
            } catch (Exception e) {
                if (cb != null) RelayClient.onMain(() -> cb.onError(-1, String.valueOf(e.getMessage())));
            }
        });
    }

    public void logout(final TIMCallBack cb) {
        final String account = loginUser, s = session;
        synchronized (this) {
            session = null;
            loginUser = "";
        }
        RelayClient.background("im-logout", () -> {
            try {
                if (s != null) RelayClient.call(RelayClient.url(), "im/logout", "account", account, "session", s);
            } catch (Exception ignored) {
                // the relay forgets a session it cannot reach anyway
            }
            // Success is reported here even when the relay call failed, while the SDK reports a
            // failed logout through onError.
            if (cb != null) RelayClient.onMain(cb::onSuccess);
        });
    }

    private void poll(String base, String account, String s) {
        while (s.equals(session)) {
            JsonObject d;
            try {
                d = RelayClient.call(base, "im/poll", "account", account, "session", s, "wait", 2000).getAsJsonObject();
            } catch (Exception e) {
                return; // the relay is gone
            }
            if (d.get("kicked").getAsBoolean()) {
                synchronized (this) {
                    if (!s.equals(session)) return;
                    session = null;
                    loginUser = "";
                }
                RelayClient.onMain(() -> {
                    if (userConfig.userStatusListener != null) userConfig.userStatusListener.onForceOffline();
                });
                return;
            }
            final List<TIMMessage> msgs = new ArrayList<>();
            for (JsonElement m : d.getAsJsonArray("messages")) {
                TIMMessage msg = TIMMessage.of(m.getAsJsonObject(), account);
                if (!msg.isSelf()) getConversation(TIMConversationType.C2C, msg.getSender()).unread++;
                msgs.add(msg);
            }
            if (msgs.isEmpty()) continue;
            RelayClient.onMain(() -> {
                if (!s.equals(session)) return;
                for (TIMMessageListener l : listeners) {
                    if (l.onNewMessages(msgs)) break;
                }
            });
        }
    }
}
