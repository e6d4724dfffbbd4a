// Stands in for the Tencent IM cloud and the TRTC room service: an in-memory message relay and video rooms.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * IM accounts, C2C messages (text or custom data), per-account queues of new messages, history per
 * conversation, forced offline, and video rooms with an event log. All methods lock {@link #lock}
 * (the server's one lock); the long polls wait on it.
 */
public class Relay {
    public static final String TEXT = "Text", CUSTOM = "Custom";

    final Object lock;
    /** Every message in the order sent; each is {id, seq, from, to, time (s), type, text, data, desc, ext}. */
    public final List<Map<String, Object>> messages = new ArrayList<>();
    final Map<String, Deque<Map<String, Object>>> queues = new HashMap<>();
    /** account -> current session; a poll of any other session answers kicked. */
    final Map<String, String> sessions = new HashMap<>();
    /** roomId -> members (user ids). */
    public final Map<String, Set<String>> rooms = new HashMap<>();
    /** Room events {seq, roomId, type: enter|exit, userId}. */
    final List<Map<String, Object>> roomEvents = new ArrayList<>();
    /** Told of every message after it is stored (the server opens video applications from it). */
    Consumer<Map<String, Object>> onMessage = m -> { };
    private long seq;

    Relay(Object lock) {
        this.lock = lock;
    }

    // ---------------------------------------------------------------- accounts

    /** Logs an account in and returns its session; a session already open is forced offline. */
    public String login(String account) {
        synchronized (lock) {
            String session = UUID.randomUUID().toString();
            sessions.put(account, session);
            lock.notifyAll();
            return session;
        }
    }

    public void logout(String account, String session) {
        synchronized (lock) {
            if (session == null || session.equals(sessions.get(account))) sessions.remove(account);
        }
    }

    /** Forces an account offline: its open poll answers kicked. */
    public boolean kick(String account) {
        synchronized (lock) {
            boolean was = sessions.remove(account) != null;
            lock.notifyAll();
            return was;
        }
    }

    public boolean isOnline(String account) {
        synchronized (lock) {
            return sessions.containsKey(account);
        }
    }

    // ---------------------------------------------------------------- messages

    /** Sends a C2C message; it is queued for the receiver (delivered at its next poll) and kept in history. */
    public Map<String, Object> send(String from, String to, String type, String text, String data, String desc, String ext) {
        synchronized (lock) {
            Map<String, Object> m = store(from, to, type, text, data, desc, ext, System.currentTimeMillis() / 1000);
            queues.computeIfAbsent(to, k -> new ArrayDeque<>()).add(m);
            onMessage.accept(m);
            lock.notifyAll();
            return m;
        }
    }

    /** Sends a custom message carrying an app state (notes: 0 application / call, 1 refused, 2 cancelled, 3 hung up, ...). */
    public Map<String, Object> sendState(String from, String to, int state, String content, String roomId) {
        return send(from, to, CUSTOM, "", stateData(state, content, roomId), "", "");
    }

    /** A message kept in history only (the seeded chats): no queue, no notification. */
    Map<String, Object> seed(String from, String to, String type, String text, String data, long timeSeconds) {
        Map<String, Object> m = store(from, to, type, text, data, "", "", timeSeconds);
        onMessage.accept(m);
        return m;
    }

    private Map<String, Object> store(String from, String to, String type, String text, String data, String desc,
                                      String ext, long time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", "msg" + (++seq));
        m.put("seq", seq);
        m.put("from", from);
        m.put("to", to);
        m.put("time", time);
        m.put("type", CUSTOM.equals(type) ? CUSTOM : TEXT);
        m.put("text", text == null ? "" : text);
        m.put("data", data == null ? "" : data);
        m.put("desc", desc == null ? "" : desc);
        m.put("ext", ext == null ? "" : ext);
        messages.add(m);
        return m;
    }

    /** The custom data of a state message, in the CustomDataBean shape: {type, messageBody, videoBody{...}}. */
    public static String stateData(int state, String content, String roomId) {
        JsonObject video = new JsonObject();
        video.addProperty("roomId", roomId == null ? "" : roomId);
        video.addProperty("refuseReason", state == 1 && content != null ? content : "");
        video.addProperty("callDuration", state == 3 && content != null ? content : "");
        JsonObject o = new JsonObject();
        o.addProperty("type", state);
        o.addProperty("messageBody", state != 1 && state != 3 && content != null ? content : "");
        o.add("videoBody", video);
        return o.toString();
    }

    /** The state of a custom message (CustomDataBean.type), or -1. */
    public static int stateOf(Map<String, Object> m) {
        JsonObject o = dataOf(m);
        return o != null && o.has("type") ? o.get("type").getAsInt() : -1;
    }

    /** The room id a state message carries (videoBody.roomId), or "". */
    public static String roomOf(Map<String, Object> m) {
        JsonObject o = dataOf(m);
        JsonObject v = o != null && o.has("videoBody") && o.get("videoBody").isJsonObject() ? o.getAsJsonObject("videoBody") : null;
        return v != null && v.has("roomId") ? v.get("roomId").getAsString() : "";
    }

    static JsonObject dataOf(Map<String, Object> m) {
        if (!CUSTOM.equals(m.get("type"))) return null;
        try {
            return new Gson().fromJson((String) m.get("data"), JsonObject.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Waits up to waitMs for new messages of the account; answers {kicked, messages}. A session that is not
     * the account's current one answers kicked (it was forced offline or never logged in).
     */
    public Map<String, Object> poll(String account, String session, long waitMs) throws InterruptedException {
        synchronized (lock) {
            long end = System.currentTimeMillis() + Math.min(waitMs, 20000);
            Deque<Map<String, Object>> q = queues.computeIfAbsent(account, k -> new ArrayDeque<>());
            while (q.isEmpty() && session.equals(sessions.get(account)) && System.currentTimeMillis() < end) {
                lock.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            boolean out = !session.equals(sessions.get(account));
            r.put("kicked", out);
            r.put("messages", out ? new ArrayList<>() : new ArrayList<>(q));
            if (!out) q.clear();
            return r;
        }
    }

    /** The messages between a and b, newest first: count of them (all when count <= 0) older than before (a message id). */
    public List<Map<String, Object>> history(String a, String b, int count, String before) {
        synchronized (lock) {
            List<Map<String, Object>> r = new ArrayList<>();
            boolean skipping = before != null && !before.isEmpty();
            for (int i = messages.size() - 1; i >= 0 && (count <= 0 || r.size() < count); i--) {
                Map<String, Object> m = messages.get(i);
                if (skipping) {
                    skipping = !m.get("id").equals(before);
                    continue;
                }
                if (between(m, a, b)) r.add(m);
            }
            return r;
        }
    }

    static boolean between(Map<String, Object> m, String a, String b) {
        return a.equals(m.get("from")) && b.equals(m.get("to")) || b.equals(m.get("from")) && a.equals(m.get("to"));
    }

    // ---------------------------------------------------------------- rooms

    /** Enters a room (created on first entry); answers {seq, members (before entering)}. */
    public Map<String, Object> enter(String roomId, String userId) {
        synchronized (lock) {
            Set<String> members = rooms.computeIfAbsent(roomId, k -> new LinkedHashSet<>());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("members", new ArrayList<>(members));
            if (members.add(userId)) event(roomId, "enter", userId);
            r.put("seq", (long) roomEvents.size());
            return r;
        }
    }

    public boolean exit(String roomId, String userId) {
        synchronized (lock) {
            Set<String> members = rooms.get(roomId);
            if (members == null || !members.remove(userId)) return false;
            event(roomId, "exit", userId);
            if (members.isEmpty()) rooms.remove(roomId);
            return true;
        }
    }

    public List<String> members(String roomId) {
        synchronized (lock) {
            Set<String> members = rooms.get(roomId);
            return members == null ? new ArrayList<>() : new ArrayList<>(members);
        }
    }

    private void event(String roomId, String type, String userId) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("seq", (long) roomEvents.size() + 1);
        e.put("roomId", roomId);
        e.put("type", type);
        e.put("userId", userId);
        roomEvents.add(e);
        lock.notifyAll();
    }

    /** Waits up to waitMs for events of a room after since; answers {seq, events}. */
    public Map<String, Object> roomEvents(String roomId, long since, long waitMs) throws InterruptedException {
        synchronized (lock) {
            long end = System.currentTimeMillis() + Math.min(waitMs, 20000);
            List<Map<String, Object>> r = new ArrayList<>();
            while (true) {
                for (int i = (int) Math.max(0, since); i < roomEvents.size(); i++) {
                    if (roomId.equals(roomEvents.get(i).get("roomId"))) r.add(roomEvents.get(i));
                }
                if (!r.isEmpty() || System.currentTimeMillis() >= end) break;
                lock.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("seq", (long) roomEvents.size());
            out.put("events", r);
            return out;
        }
    }
}
